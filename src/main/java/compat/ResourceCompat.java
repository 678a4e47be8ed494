package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Reads drawables and colours of the current theme on every API level the app runs on.
 */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        // Context.getColor came with API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        }
        return context.getResources().getColor(id);
    }
}
