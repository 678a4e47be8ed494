/*
 * Checks that the policy screen loads a URL naming Privacy-Policy.html into its WebView at start,
 * read from Robolectric's record of the last load, and that the back icon finishes the activity.
 */
package com.dalledor.leveltool.ruler.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalledor.leveltool.ruler.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void loadsPolicyPage_backIconCloses() {
        PolicyActivity a = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webPolicy);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("Privacy-Policy.html"));
        assertFalse(a.isFinishing());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
