// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's config container: a set of key/value pairs. Only the
 * values are kept; the fetch time, experiments, personalization data and template version the
 * constructor takes are not read by anything here.
 */
public final class ConfigBundle {
    /** The fetch time given to defaults. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    /** The key/value pairs. */
    public final JSONObject json;

    /** Declares JSONException as the original does, so callers handle a bad container. */
    public ConfigBundle(JSONObject json, Date fetchTime, JSONArray experiments, JSONObject personalization, long templateVersion)
            throws JSONException {
        this.json = json;
    }
}
