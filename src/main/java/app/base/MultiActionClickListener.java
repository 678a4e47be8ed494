package app.base;

import android.view.View;

import com.dalledor.leveltool.ruler.activity.PolicyActivity;

import yb.c_2;

/**
 * type selects both the action and the class the target is cast to: 0 PolicyActivity, 1 c_2,
 * anything else com.vungle.ads.a_2. A mismatch throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PolicyActivity policyActivity = (PolicyActivity) this.target;
                int i = PolicyActivity.BACK;
                policyActivity.onBackPressed();
                return;
            case 1:
                c_2 ratingDialog = (c_2) this.target;
                ratingDialog.g.k.a(ratingDialog.j.getRating());
                // The rating is reported before the comparison. A rating equal to g.l takes the
                // first branch.
                if (ratingDialog.j.getRating() >= ratingDialog.g.l) {
                    c_2.a(ratingDialog.h);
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
