// Stand-in for the Vungle ads SDK class the default branch of app.base.MultiActionClickListener
// casts its target to and hands the click to. No ad network here: nothing creates one, and a
// click handed to it does nothing.
package com.vungle.ads;

import android.view.View;

public class a_2 {
    /** Handles a click on {@code view} for {@code target}: there is no ad to act on. */
    public static void d(a_2 target, View view) {
    }
}
