/*
 * Click handler for a feedback dialog. When the text field holds non-blank text, it builds a
 * mailto URI with the app name in the subject and the encoded text as the body, opens an email
 * chooser and dismisses the dialog. Otherwise it shows an error toast and leaves the dialog open.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.amazic.ads.util.AppOpenManager;
import com.appsflyer.adrevenue.R;
import com.dalledor.leveltool.ruler.activity.MainActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final EditText feedbackText;
    public final Context context;
    public final Dialog dialog;

    public FeedbackClickListener(EditText feedbackText, MainActivity context, Dialog dialog) {
        this.feedbackText = feedbackText;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The text is trimmed only for this check, so input made of spaces counts as empty; the
        // body below uses the untrimmed text.
        if (feedbackText.getText().toString().trim().length() > 0) {
            // This runs before the chooser starts, which leaves the app for the email client.
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
            StringBuilder sb = new StringBuilder();
            sb.append("mailto:support@feedback.example?subject=FeedBack ");
            sb.append(context.getString(R.string.app_name));
            sb.append("&body=");
            sb.append(Uri.encode(feedbackText.getText().toString()));
            Uri uri = Uri.parse(sb.toString());
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(uri);
            context.startActivity(Intent.createChooser(intent, "Send Email"));
            dialog.dismiss();
            return;
        }
        Toast.makeText(context, context.getString(com.dalledor.leveltool.ruler.R.string.err_send), Toast.LENGTH_SHORT).show();
    }
}
