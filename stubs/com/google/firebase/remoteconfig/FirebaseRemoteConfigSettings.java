// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings: only the minimum fetch interval.
 */
public final class FirebaseRemoteConfigSettings {
    /** Minimum fetch interval in seconds. */
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Stand-in for the settings builder. */
    public static final class Builder {
        /** Minimum fetch interval in seconds; 12 hours unless set. */
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
