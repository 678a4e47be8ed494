/*
 * Shows the last of three horizontal ruler guide pages and ends the guide. It fills the shared
 * layout with step-three text and image, and relabels the next control as done. Done leaves the
 * guide for HomeScreen or MainActivity, picked by the start-screen setting, with a fade. Back
 * returns to step two with a slide. Each path finishes this activity, so the guide leaves no pages
 * behind on the back stack.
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

public class StepThreeHorizontalGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The shared guide layout must be inflated before the lookups below can find its views.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.horizontal_guide_title));
        tvStep.setText(getString(R.string.step_three));
        tvDescription.setText(getString(R.string.horizontal_guide_description_step_three));
        imgGuide.setImageResource(R.drawable.horizontal_ruler_guide_step_3);
        // This is the final step, so the next control reads done, and its handler below leaves the
        // guide instead of opening another page.
        tvNext.setText(R.string.done);

        // The title scrolls as a marquee only if single-line and selected; -1 repeats the scroll
        // endlessly.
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
                // Same choice as backing out of step one: 1 goes to HomeScreen, any other value to
                // MainActivity.
                if (AppSettings.getInstance().startScreenMode == 1) {
                    intent = new Intent(StepThreeHorizontalGuideActivity.this, HomeScreen.class);
                } else {
                    intent = new Intent(StepThreeHorizontalGuideActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
                // Fades rather than slides, unlike the moves between steps.
                overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);
                Log.d("CHECK_FINISH", StepThreeHorizontalGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        // Back moves to step two instead of leaving the guide. A new instance is started because
        // step two finished itself when it opened this page.
        Intent intent = new Intent(StepThreeHorizontalGuideActivity.this, StepTwoHorizontalGuideActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
