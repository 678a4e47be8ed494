/*
 * Static helpers over one shared SharedPreferences and Resources pair, both of which must be
 * assigned before any method runs, or calls throw NullPointerException. Keys come either as string
 * resource ids, resolved through resources, or as literal strings. Writes go through apply(),
 * which updates memory at once and writes to disk in the background.
 */
package app.util;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import com.dalledor.leveltool.ruler.R;

public final class PrefHelper {
    public static SharedPreferences prefs;
    public static Resources resources;

    public static void applyTextColor(TextView textView) {
        if (isLightTheme()) {
            textView.setTextColor(Color.parseColor("#323232"));
        } else {
            textView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public static boolean getBooleanRes(int keyRes, boolean defaultValue) {
        return prefs.getBoolean(resources.getString(keyRes), defaultValue);
    }

    public static boolean isLightTheme() {
        return getBooleanRes(R.string.prefKey_enableLight, false);
    }

    public static boolean getBoolean(String str, boolean defaultValue) {
        return prefs.getBoolean(str, defaultValue);
    }

    public static boolean isInclinationDisplay() {
        // Reads the display-type string with the angle value as its default, so an unset
        // preference gives false; only a stored value equal to the inclination value gives true.
        return prefs.getString(resources.getString(R.string.prefKey_displayType), resources.getString(R.string.prefKey_displayType_angle)).equals(resources.getString(R.string.prefKey_displayType_inclination));
    }

    public static void putBooleanRes(int keyRes, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(resources.getString(keyRes), value);
        edit.apply();
    }

    public static void putBoolean(String str, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(str, value);
        edit.apply();
    }
}
