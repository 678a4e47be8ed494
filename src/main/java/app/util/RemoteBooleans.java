/*
 * Resolves a boolean remote-config flag from the app-wide RemoteConfigStore. It tries the primary
 * source, then the fallback, and returns false when neither yields a string matching the true or
 * false pattern.
 */
package app.util;

public final class RemoteBooleans {
    // Reads the primary source first, then the fallback source, and logs the key if neither holds a boolean.
    public static boolean readRemoteBoolean(String str) {
        remoteconfig.RemoteConfigStore remoteConfigStore = core.AppInstance.getComponents().remoteConfig;
        String value = remoteconfig.RemoteConfigStore.readString(remoteConfigStore.primarySource, str);
        if (value != null) {
            if (remoteconfig.RemoteConfigStore.TRUE_PATTERN.matcher(value).matches()) {
                // Only a primary-source hit is cached through cacheValue; fallback hits below
                // return without caching.
                remoteConfigStore.cacheValue(remoteconfig.RemoteConfigStore.bundleOf(remoteConfigStore.primarySource), str);
                return true;
            }
            // A primary value that matches neither pattern is not an answer, so control falls
            // through to the fallback source.
            if (remoteconfig.RemoteConfigStore.FALSE_PATTERN.matcher(value).matches()) {
                remoteConfigStore.cacheValue(remoteconfig.RemoteConfigStore.bundleOf(remoteConfigStore.primarySource), str);
                return false;
            }
        }
        String fallbackValue = remoteconfig.RemoteConfigStore.readString(remoteConfigStore.fallbackSource, str);
        if (fallbackValue != null) {
            if (remoteconfig.RemoteConfigStore.TRUE_PATTERN.matcher(fallbackValue).matches()) {
                return true;
            }
            if (remoteconfig.RemoteConfigStore.FALSE_PATTERN.matcher(fallbackValue).matches()) {
                return false;
            }
        }
        // A key missing or unmatched in both sources still returns false, the same result as an
        // explicit false.
        remoteconfig.RemoteConfigStore.logMissing(str, "Boolean");
        return false;
    }
}
