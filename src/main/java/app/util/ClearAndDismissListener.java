/*
 * Click handler that empties the given text field and then dismisses the given dialog; both
 * references are fixed at construction and never reassigned.
 */
package app.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class ClearAndDismissListener implements View.OnClickListener {
    public final EditText inputText;
    public final Dialog dialog;

    public ClearAndDismissListener(EditText inputText, Dialog dialog) {
        this.inputText = inputText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        inputText.setText("");
        dialog.dismiss();
    }
}
