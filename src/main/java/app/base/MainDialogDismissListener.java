package app.base;

import android.content.DialogInterface;

import com.dalledor.leveltool.ruler.activity.MainActivity;

public final class MainDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on every way the dialog can close, including cancel, so guidePage always returns
        // to 0.
        this.activity.guidePage = 0;
    }
}
