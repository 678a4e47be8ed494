// Stand-in for the Amazic ads SDK's AdCallback: no ad network here, so no ad ever shows and the
// splash flow only ever ends in onNextAction().
package com.amazic.ads.callback;

/**
 * Told when an ad flow is over; subclasses override what they need.
 */
public class AdCallback {
    /** The ad flow is over: the screen goes on. */
    public void onNextAction() {
    }
}
