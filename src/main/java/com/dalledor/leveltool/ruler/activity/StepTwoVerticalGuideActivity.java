/*
 * Second page of the vertical-ruler guide. It fills the shared guide layout with the step-two
 * title, description and image, and moves between steps by starting the neighbouring step and
 * finishing itself. Back, from the system or from the back icon, opens step one with a
 * left-to-right slide. Next opens step three with the opposite slide, so no step stays on the back
 * stack.
 */
package com.dalledor.leveltool.ruler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.NativeGuideActivity;

import com.dalledor.leveltool.ruler.R;

public class StepTwoVerticalGuideActivity extends NativeGuideActivity {
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, StepOneVerticalGuideActivity.class);
        startActivity(intent);
        finish();
        // Called after finish() so the slide replaces the default exit animation. Its direction is
        // the mirror of the Next transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- onBackPressed");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set and the views are bound before super.onCreate at the end of this
        // method.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = findViewById(R.id.tv_title);

        TextView tvStep = findViewById(R.id.tv_step);
        TextView tvDescription = findViewById(R.id.tv_description);
        TextView tvNext = findViewById(R.id.tv_next);

        ImageView imageView = findViewById(R.id.img_guide);
        ImageView ivBack = findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.vertical_guide_title));
        tvStep.setText(getString(R.string.step_two));
        tvDescription.setText(getString(R.string.vertical_guide_description_step_two));
        imageView.setImageResource(R.drawable.vertical_ruler_guide_step_2);

        // A title too long for one line scrolls instead of wrapping. A repeat limit of -1 makes it
        // scroll forever, and setSelected(true) is required because a marquee only runs on a
        // selected or focused view.
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSingleLine(true);
        tvTitle.setMarqueeRepeatLimit(-1);
        tvTitle.setSelected(true);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through onBackPressed, so both back paths share the same
                // target and animation.
                onBackPressed();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StepTwoVerticalGuideActivity.this, StepThreeVerticalGuideActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                Log.d("CHECK_FINISH", StepTwoVerticalGuideActivity.this.getClass().getSimpleName() + " -- tv_next");
            }
        });

        // The base class setup runs after the views are bound
        super.onCreate(savedInstanceState);
    }
}
