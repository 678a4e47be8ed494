/*
 * Robolectric tests of how RemoteBooleans and RemoteFill read values: a key is looked up first in
 * FirebaseRemoteConfig's activated bundle, then in its defaults bundle, and then falls back to a
 * fixed result. setValues saves both bundles and installs small JSON ones, and restore puts the
 * saved ones back on the shared instance. getRemoteBoolean works differently: a boolean stored in
 * the remote_fill preferences wins, and without one each key has its own default.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import remoteconfig.ConfigBundle;

@RunWith(RobolectricTestRunner.class)
public class RemoteValuesTest {
    private ConfigBundle activated;
    private ConfigBundle defaults;

    @Before
    public void setValues() throws Exception {
        activated = FirebaseRemoteConfig.getInstance().activated.bundle;
        defaults = FirebaseRemoteConfig.getInstance().defaults.bundle;
        // Activated values: t is "Yes", f is "off", odd is "maybe", n is 5 and nan is the text
        // "x".
        FirebaseRemoteConfig.getInstance().activated.put(bundle(new JSONObject().put("t", "Yes").put("f", "off").put("odd", "maybe")
                .put("n", 5).put("nan", "x")));
        // Defaults: f and odd are "1", d is "ON" and exists only here, n is 7, nan is 4, and dn is
        // 9 and exists only here.
        FirebaseRemoteConfig.getInstance().defaults.put(bundle(new JSONObject().put("f", "1").put("odd", "1").put("d", "ON")
                .put("n", 7).put("nan", 4).put("dn", 9)));
    }

    @After
    public void restore() {
        FirebaseRemoteConfig.getInstance().activated.bundle = activated;
        FirebaseRemoteConfig.getInstance().defaults.bundle = defaults;
    }

    private static ConfigBundle bundle(JSONObject json) throws Exception {
        return new ConfigBundle(json, new Date(), new JSONArray(), new JSONObject(), 0L);
    }

    @Test
    public void readRemoteBooleanFormsAndOrder() {
        assertTrue(RemoteBooleans.readRemoteBoolean("t"));
        assertFalse(RemoteBooleans.readRemoteBoolean("f"));
        // "maybe" is not a boolean form, so the lookup moves on to the default "1", which reads
        // true; f stops at "off" and never reaches its default "1".
        assertTrue(RemoteBooleans.readRemoteBoolean("odd"));
        // d exists only in defaults, where "ON" reads true.
        assertTrue(RemoteBooleans.readRemoteBoolean("d"));
        // A key in neither bundle gives false.
        assertFalse(RemoteBooleans.readRemoteBoolean("missing"));
    }

    @Test
    public void getRemoteLongOrder() {
        // n takes the activated 5 over the default 7.
        assertEquals(5L, (long) RemoteFill.getRemoteLong("n"));
        // "x" is not a number, so the default 4 is used.
        assertEquals(4L, (long) RemoteFill.getRemoteLong("nan"));
        assertEquals(9L, (long) RemoteFill.getRemoteLong("dn"));
        // A key in neither bundle gives 0.
        assertEquals(0L, (long) RemoteFill.getRemoteLong("missing"));
    }

    @Test
    public void getRemoteBooleanStoredOrKeyDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored, style_screen defaults to false and banner_all to true.
        assertFalse(RemoteFill.getRemoteBoolean(context, "style_screen"));
        assertTrue(RemoteFill.getRemoteBoolean(context, "banner_all"));
        context.getSharedPreferences("remote_fill", 0).edit()
                .putBoolean("style_screen", true).putBoolean("banner_all", false).commit();
        // Values stored in remote_fill override both per-key defaults.
        assertTrue(RemoteFill.getRemoteBoolean(context, "style_screen"));
        assertFalse(RemoteFill.getRemoteBoolean(context, "banner_all"));
    }
}
