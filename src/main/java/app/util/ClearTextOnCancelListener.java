/*
 * Cancel handler that empties the held text field when a dialog is cancelled; it does not dismiss
 * anything, since cancelling already closes the dialog.
 */
package app.util;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ClearTextOnCancelListener implements DialogInterface.OnCancelListener {
    public final EditText inputText;

    public ClearTextOnCancelListener(EditText inputText) {
        this.inputText = inputText;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.inputText.setText("");
    }
}
