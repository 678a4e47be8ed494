/*
 * Shows step one of the three-step round ruler guide, using the same layout as every other step
 * with round-guide text and picture. Next swaps this page for step two with a slide to the left.
 * Back, from the key or the icon, exits the guide to HomeScreen or MainActivity according to the
 * start-screen setting. The activity finishes on either path, so returning here later always
 * builds a fresh instance.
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

public class StepOneRoundGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Set first so the lookups below find the guide's views; the same layout serves every
        // step.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.round_guide_title));
        tvStep.setText(getString(R.string.step_one));
        tvDescription.setText(getString(R.string.round_guide_description_step_one));
        imgGuide.setImageResource(R.drawable.round_ruler_guide_step_1);

        // Single-line mode plus selection lets the title marquee run, and -1 repeats it forever
        // when the title is too long.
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
                Intent intent = new Intent(StepOneRoundGuideActivity.this, StepTwoRoundGuideActivity.class);
                startActivity(intent);
                // Finishing here means backing out of step two has to start step one again rather
                // than pop it from the stack.
                finish();
                // New page slides in from the right and this one out to the left, which is the
                // forward direction; back uses the mirror pair.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                Log.d("CHECK_FINISH", StepOneRoundGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        Intent intent;
        // A setting of 1 returns to HomeScreen; every other value falls through to MainActivity.
        if (AppSettings.getInstance().startScreenMode == 1) {
            intent = new Intent(StepOneRoundGuideActivity.this, HomeScreen.class);
        } else {
            intent = new Intent(StepOneRoundGuideActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
