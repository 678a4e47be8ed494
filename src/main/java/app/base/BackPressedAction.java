/*
 * Deferred back-navigation action in which type picks both the behaviour and how target is cast. A
 * type of 0 treats target as a HomeScreen and returns to MainActivity. Any other value treats
 * target as a MainVerticalClickListener and opens the home screen through
 * MainActivity.openHomeScreen with mode 1.
 */
package app.base;

import android.content.Intent;
import android.util.Log;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.HomeScreen;
import com.dalledor.leveltool.ruler.activity.MainActivity;

import app.callback.ActionCallback;

public final class BackPressedAction implements ActionCallback {
    public final int type;
    public final Object target;

    public BackPressedAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                HomeScreen homeScreen = (HomeScreen) this.target;
                homeScreen.startActivity(new Intent(homeScreen, MainActivity.class));
                homeScreen.finish();
                homeScreen.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                Log.d("CHECK_FINISH", homeScreen.getClass().getSimpleName() + " -- onBackPressed");
                break;
            default:
                // Any type other than 0 lands here, and a target that is not a
                // MainVerticalClickListener throws ClassCastException.
                MainActivity.openHomeScreen(((MainVerticalClickListener) this.target).activity, 1);
                break;
        }
        // Both branches reach this return, so invoke gives callers no value.
        return null;
    }
}
