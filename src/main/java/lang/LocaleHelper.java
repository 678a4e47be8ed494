package lang;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Saves the chosen language code and applies it to a context's resources.
 */
public class LocaleHelper {

    /**
     * Stores the code in prefs "data" under "KEY_LANGUAGE".
     */
    public static void saveLanguage(Context ctx, String code) {
        ctx.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", code).apply();
    }

    /**
     * Applies the saved code ("en" when none is saved) as the default locale and as the locale of
     * the context's resources.
     */
    public static void applyLocale(Context ctx) {
        String code = ctx.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", "en");
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = ctx.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
