/*
 * Shows the middle page of the three-step round ruler guide, with round-guide text and image in
 * the shared layout. Next moves on to step three. Back, from the key or the icon, returns to step
 * one. Both exits stay within the guide, so no start-screen setting is read here. Each move
 * finishes this activity, so the guide keeps only one of its pages on the stack.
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

public class StepTwoRoundGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Inflated first so findViewById can find the shared guide views.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.round_guide_title));
        tvStep.setText(getString(R.string.step_two));
        tvDescription.setText(getString(R.string.round_guide_description_step_two));
        imgGuide.setImageResource(R.drawable.round_ruler_guide_step_2);

        // The marquee needs a single-line, selected title; the -1 limit keeps it scrolling.
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSingleLine(true);
        tvTitle.setMarqueeRepeatLimit(-1);
        tvTitle.setSelected(true);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StepTwoRoundGuideActivity.this, StepThreeRoundGuideActivity.class);
                startActivity(intent);
                // Finishing means step three's back action must start this page again.
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                Log.d("CHECK_FINISH", StepTwoRoundGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        // The base onCreate runs after the views are filled and the listeners wired.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        // Rebuilds step one, which finished when it opened this page; the slide runs opposite to
        // the forward move.
        Intent intent = new Intent(StepTwoRoundGuideActivity.this, StepOneRoundGuideActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
