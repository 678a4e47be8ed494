// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package remoteconfig;

import android.util.Log;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config's value reader: reads values from the activated and default
 * caches of the remote config stand-in ({@link com.google.firebase.remoteconfig.FirebaseRemoteConfig}).
 */
public final class RemoteConfigStore {
    /** Firebase's true forms: 1, true, t, yes, y, on (any case). */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /** Firebase's false forms: 0, false, f, no, n, off and the empty string (any case). */
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** The activated values. */
    public final ConfigCache primarySource;

    /** The defaults. */
    public final ConfigCache fallbackSource;

    /** Values read from the activated values, by key. */
    public final Map<String, String> cachedValues = new HashMap<>();

    public RemoteConfigStore(ConfigCache primarySource, ConfigCache fallbackSource) {
        this.primarySource = primarySource;
        this.fallbackSource = fallbackSource;
    }

    /** The value of key in source as a string, or null when the source or the key is missing. */
    public static String readString(ConfigCache source, String key) {
        ConfigBundle bundle = bundleOf(source);
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The container source holds, or null. */
    public static ConfigBundle bundleOf(ConfigCache source) {
        return source.bundle;
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** Records the value of key in bundle; does nothing when bundle is null or lacks the key. */
    public synchronized void cacheValue(ConfigBundle bundle, String key) {
        if (bundle == null) {
            return;
        }
        String value = bundle.json.optString(key, null);
        if (value != null) {
            cachedValues.put(key, value);
        }
    }
}
