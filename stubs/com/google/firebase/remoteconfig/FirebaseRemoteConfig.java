// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Executor;

import remoteconfig.ConfigBundle;
import remoteconfig.ConfigCache;
import remoteconfig.RemoteConfigStore;

/**
 * Stand-in for Firebase Remote Config's main object: there is no Remote Config server here. The
 * server's part is {@link #fetchedTemplate}, a JSON object of key/value pairs, empty unless a
 * caller sets it. Fetch copies it into the fetched values, activate copies those to the activated
 * ones. Everything is kept in memory and every task runs inline on the calling thread, so fetch,
 * settings, defaults and activate happen in the order they are called.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** The application Context, given by {@code core.AppInstance.initialize}. */
    public Context context;

    /** Runs each task at once on the calling thread. */
    public final Executor executor = Runnable::run;

    /** The defaults (set from the defaults XML). */
    public final ConfigCache defaults = new ConfigCache();

    /** The values the last fetch got. */
    public final ConfigCache fetched = new ConfigCache();

    /** The activated values, the ones the app reads first. */
    public final ConfigCache activated = new ConfigCache();

    /** What the server would answer to a fetch: key/value pairs. */
    public volatile JSONObject fetchedTemplate = new JSONObject();

    /** The settings last stored by the set-settings task, or null. */
    public volatile FirebaseRemoteConfigSettings settings;

    /** The single instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Activate: copies the fetched values to the activated ones. The task answers true when the
     * activated values changed, false when they are the same or nothing was fetched.
     */
    public Task<Boolean> activate() {
        ConfigBundle fetchedBundle = fetched.bundle;
        if (fetchedBundle == null) {
            return Tasks.forResult(false);
        }
        ConfigBundle activatedBundle = activated.bundle;
        JSONObject before = activatedBundle == null ? new JSONObject() : activatedBundle.json;
        boolean changed = !sameValues(before, fetchedBundle.json);
        activated.put(fetchedBundle);
        return Tasks.forResult(changed);
    }

    /** The string value of key: activated, then defaults, else "". */
    public String getString(String key) {
        String value = RemoteConfigStore.readString(activated, key);
        if (value != null) {
            return value;
        }
        value = RemoteConfigStore.readString(defaults, key);
        if (value != null) {
            return value;
        }
        RemoteConfigStore.logMissing(key, "String");
        return "";
    }

    /** Fetch: stores a copy of the template as the fetched values. */
    public void fetch() throws JSONException {
        JSONObject copy = new JSONObject(fetchedTemplate.toString());
        fetched.put(new ConfigBundle(copy, new Date(), new JSONArray(), new JSONObject(), 0L));
    }

    private static boolean sameValues(JSONObject x, JSONObject y) {
        if (x.length() != y.length()) {
            return false;
        }
        Iterator<String> keys = x.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!y.has(key) || !String.valueOf(x.opt(key)).equals(String.valueOf(y.opt(key)))) {
                return false;
            }
        }
        return true;
    }
}
