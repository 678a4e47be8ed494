/*
 * Shows the final page of the three-page round ruler guide, filling the shared layout with
 * step-three text and image and renaming next to done. Done exits the guide to HomeScreen when the
 * start-screen setting is 1, or to MainActivity otherwise, using a fade. Back starts step two
 * again with a backward slide. This page finishes itself on both paths, so no guide page stays on
 * the back stack.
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

import config.AppSettings;
import app.base.NativeGuideActivity;
import com.dalledor.leveltool.ruler.R;

public class StepThreeRoundGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Inflated before the lookups below; all guide steps share this layout.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.round_guide_title));
        tvStep.setText(getString(R.string.step_three));
        tvDescription.setText(getString(R.string.round_guide_description_step_three));
        imgGuide.setImageResource(R.drawable.round_ruler_guide_step_3);
        // Last step, so the next control is relabeled done, and its click ends the guide.
        tvNext.setText(R.string.done);

        // Single-line mode and selection start the marquee; -1 keeps it running with no repeat
        // limit.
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
                Intent intent;
                // 1 selects HomeScreen; every other value, 0 included, selects MainActivity.
                if (AppSettings.getInstance().startScreenMode == 1) {
                    intent = new Intent(StepThreeRoundGuideActivity.this, HomeScreen.class);
                } else {
                    intent = new Intent(StepThreeRoundGuideActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
                // A fade sets leaving the guide apart from the slides used between steps.
                overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);
                Log.d("CHECK_FINISH", StepThreeRoundGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        // Step two finished itself when it opened this page, so back creates a new step two rather
        // than returning to an old one.
        Intent intent = new Intent(StepThreeRoundGuideActivity.this, StepTwoRoundGuideActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
