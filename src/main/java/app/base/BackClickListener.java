/*
 * Forwards a view click to HomeScreen.onBackPressed, so tapping it takes the same path as the
 * system back button.
 */
package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.HomeScreen;

public final class BackClickListener implements View.OnClickListener {
    public final HomeScreen homeScreen;

    public BackClickListener(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.homeScreen.onBackPressed();
    }
}
