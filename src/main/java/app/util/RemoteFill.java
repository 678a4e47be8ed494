/*
 * Reads long values from remote config in primary-then-fallback order, and stores local boolean
 * switches in the private remote_fill preferences file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalledor.leveltool.ruler.activity.SplashScreen;

import org.json.JSONException;

public final class RemoteFill {
    public static Long getRemoteLong(String str) {
        remoteconfig.RemoteConfigStore remoteConfigStore = core.AppInstance.getComponents().remoteConfig;
        remoteconfig.ConfigBundle bundleOf = remoteconfig.RemoteConfigStore.bundleOf(remoteConfigStore.primarySource);
        Long l = null;
        if (bundleOf != null) {
            try {
                // getLong throws JSONException for a missing key or a value it cannot convert; l
                // then stays null, so the fallback is tried.
                l = Long.valueOf(bundleOf.json.getLong(str));
            } catch (JSONException ignored) {
            }
        }
        if (l != null) {
            // Only the primary hit is cached; a fallback hit returns without caching.
            remoteConfigStore.cacheValue(remoteconfig.RemoteConfigStore.bundleOf(remoteConfigStore.primarySource), str);
            return l;
        }
        remoteconfig.ConfigBundle bundleOf2 = remoteconfig.RemoteConfigStore.bundleOf(remoteConfigStore.fallbackSource);
        if (bundleOf2 != null) {
            try {
                l = Long.valueOf(bundleOf2.json.getLong(str));
            } catch (JSONException unused) {
            }
        }
        if (l != null) {
            return l;
        }
        remoteconfig.RemoteConfigStore.logMissing(str, "Long");
        // Returns 0 rather than null when both sources miss, so callers cannot tell a missing key
        // from a stored 0.
        return 0L;
    }

    public static boolean getRemoteBoolean(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("remote_fill", 0);
        // Defaults differ by key: style_screen reads false when unset, and every other key reads
        // true.
        if (str.equals("style_screen")) {
            return sharedPreferences.getBoolean(str, false);
        }
        return sharedPreferences.getBoolean(str, true);
    }

    public static void putRemoteBoolean(SplashScreen context, String str, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("remote_fill", 0).edit();
        edit.putBoolean(str, value);
        edit.apply();
    }
}
