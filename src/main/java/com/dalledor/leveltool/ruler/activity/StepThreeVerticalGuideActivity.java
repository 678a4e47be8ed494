/*
 * Shows step three, the last page of the vertical ruler guide, in the shared guide layout with the
 * next control renamed done. Done finishes the guide and opens HomeScreen or MainActivity,
 * depending on the start-screen setting, with a fade. Back returns to step two with a slide to the
 * right. Because each exit calls finish, only one guide page exists at any moment.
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

public class StepThreeVerticalGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Must precede findViewById; the same layout holds every step's content.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.vertical_guide_title));
        tvStep.setText(getString(R.string.step_three));
        tvDescription.setText(getString(R.string.vertical_guide_description_step_three));
        imgGuide.setImageResource(R.drawable.vertical_ruler_guide_step_3);
        // Done replaces the next label, since the click below ends the guide instead of advancing.
        tvNext.setText(R.string.done);

        // A marquee needs single-line mode and a selected view; -1 means it repeats forever.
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
                // Only 1 leads to HomeScreen; any other setting falls back to MainActivity.
                if (AppSettings.getInstance().startScreenMode == 1) {
                    intent = new Intent(StepThreeVerticalGuideActivity.this, HomeScreen.class);
                } else {
                    intent = new Intent(StepThreeVerticalGuideActivity.this, MainActivity.class);
                }
                startActivity(intent);
                finish();
                // Uses a fade instead of the slide used between guide pages.
                overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);
                Log.d("CHECK_FINISH", StepThreeVerticalGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        // A new step two is started because that page finished itself on the way here; back never
        // exits the guide from this step.
        Intent intent = new Intent(StepThreeVerticalGuideActivity.this, StepTwoVerticalGuideActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
