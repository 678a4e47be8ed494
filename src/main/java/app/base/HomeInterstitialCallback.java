/*
 * Callback that MainHorizontalClickListener hands to the interstitial request. When invoked, it
 * opens the home screen from that listener's activity with argument 2 and returns null.
 */
package app.base;

import app.callback.ActionCallback;
import com.dalledor.leveltool.ruler.activity.MainActivity;

public final class HomeInterstitialCallback implements ActionCallback {
    public final MainHorizontalClickListener listener;

    public HomeInterstitialCallback(MainHorizontalClickListener mainHorizontalClickListener) {
        this.listener = mainHorizontalClickListener;
    }

    @Override
    public final Object invoke() {
        MainActivity.openHomeScreen(this.listener.activity, 2);
        return null;
    }
}
