// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package core;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import remoteconfig.RemoteConfigStore;

/**
 * Stand-in for the Firebase app instance and its components: holds the remote config value
 * reader built on the remote config stand-in ({@link FirebaseRemoteConfig}).
 */
public final class AppInstance {
    private static final Components COMPONENTS = new Components();

    /** Gives the remote config stand-in the application Context. The app's start calls it. */
    public static void initialize(Context context) {
        FirebaseRemoteConfig.getInstance().context = context.getApplicationContext();
    }

    public static Components getComponents() {
        return COMPONENTS;
    }

    /** The app's components. */
    public static final class Components {
        /** Reads the activated values, then the defaults. */
        public final RemoteConfigStore remoteConfig = new RemoteConfigStore(FirebaseRemoteConfig.getInstance().activated, FirebaseRemoteConfig.getInstance().defaults);
    }
}
