package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.PolicyActivity;

import ratingdialog.RatingDialog;

/**
 * type selects both the action and the class the target is cast to: 0 PolicyActivity, 1
 * RatingDialog, anything else com.vungle.ads.a_2. A mismatch throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PolicyActivity policyActivity = (PolicyActivity) this.target;
                policyActivity.onBackPressed();
                return;
            case 1:
                RatingDialog ratingDialog = (RatingDialog) this.target;
                ratingDialog.builder.listener.onRate(ratingDialog.ratingBar.getRating());
                // The rating is reported before the comparison. A rating equal to builder.threshold
                // takes the first branch.
                if (ratingDialog.ratingBar.getRating() >= ratingDialog.builder.threshold) {
                    ratingDialog.dismiss();
                    return;
                } else {
                    ratingDialog.dismiss();
                    return;
                }
            default:
                com.vungle.ads.a_2.d((com.vungle.ads.a_2) this.target, view);
                return;
        }
    }
}
