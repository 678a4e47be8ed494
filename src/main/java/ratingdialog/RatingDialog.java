package ratingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalledor.leveltool.ruler.R;

import app.base.MultiActionClickListener;
import ratinglistener.RatingListener;

/**
 * Rating dialog: title, message, a row of stars and two buttons, all coloured from its Builder.
 * Submit reports the stars to the builder's listener and closes (MultiActionClickListener type 1);
 * the negative button closes and calls onNotNow.
 */
public class RatingDialog extends Dialog {
    public final Builder builder;
    /** The stars; set when the dialog is first shown. */
    public RatingBar ratingBar;

    public RatingDialog(Activity activity, Builder builder) {
        super(activity);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        // The layout's own background (backgroundRes) is the dialog's look.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout root = findViewById(R.id.ll_rating);
        TextView titleText = findViewById(R.id.tv_rating_title);
        TextView messageText = findViewById(R.id.tv_rating_message);
        ratingBar = findViewById(R.id.rating_bar);
        View divider = findViewById(R.id.rating_divider);
        TextView positiveButton = findViewById(R.id.tv_rating_positive);
        TextView negativeButton = findViewById(R.id.tv_rating_negative);

        root.setBackgroundResource(builder.backgroundRes);
        titleText.setText(builder.title);
        titleText.setTextColor(builder.titleColor);
        messageText.setText(builder.message);
        messageText.setTextColor(builder.messageColor);
        ratingBar.setNumStars(builder.starCount);
        ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(builder.starColor)));
        divider.setBackgroundColor(builder.dividerColor);

        positiveButton.setText(builder.positiveText);
        positiveButton.setTextColor(builder.buttonTextColor);
        positiveButton.setBackgroundResource(builder.buttonBackgroundRes);
        positiveButton.setOnClickListener(new MultiActionClickListener(this, 1));

        // The negative button sits on the dialog background, so it takes the message colour.
        negativeButton.setText(builder.negativeText);
        negativeButton.setTextColor(builder.messageColor);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.listener.onNotNow();
            }
        });
    }

    /**
     * What the dialog shows and whom it tells. Callers set the public fields.
     */
    public static class Builder {
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public int titleColor;
        public int messageColor;
        public int buttonTextColor;
        public int dividerColor;
        /** Drawable behind the positive button. */
        public int buttonBackgroundRes;
        /** Drawable behind the whole dialog. */
        public int backgroundRes;
        /** Star colour as "#RRGGBB". */
        public String starColor;
        public int starCount = 5;
        /** Ratings at or above this count as high. */
        public float threshold = 4.0f;
        public RatingListener listener;

        /** The context is not kept: the dialog gets its activity itself. */
        public Builder(Context context) {
        }
    }
}
