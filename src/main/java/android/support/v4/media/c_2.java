package android.support.v4.media;

import android.os.Bundle;

/**
 * Builds analytics parameters.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * A Bundle holding one string.
     */
    public static Bundle h(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
