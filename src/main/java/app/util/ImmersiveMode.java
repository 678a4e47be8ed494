package app.util;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * The static block's lists are never stored.
 */
public final class ImmersiveMode {
    static {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    // Hides the navigation bar in sticky immersive mode and re-applies the flags
    // whenever a visibility change arrives without the fullscreen bit set.
    public static void keepImmersive(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(4866);
        // This replaces any visibility listener already set on the decor view.
        final View decorView = activity.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & 4) == 0) {
                    decorView.setSystemUiVisibility(4866);
                }
            }
        });
    }
}
