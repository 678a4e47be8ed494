/*
 * Shows step one of the three-step vertical ruler guide in the shared guide layout, with
 * vertical-guide title, text and image. The next label opens step two and closes this page.
 * Backing out, by key or icon, leaves the guide for HomeScreen or MainActivity, chosen by the
 * start-screen setting. Both paths call finish, so only one guide page is alive at a time.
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

public class StepOneVerticalGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before findViewById, which cannot find views until the layout is inflated.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.vertical_guide_title));
        tvStep.setText(getString(R.string.step_one));
        tvDescription.setText(getString(R.string.vertical_guide_description_step_one));
        imgGuide.setImageResource(R.drawable.vertical_ruler_guide_step_1);

        // Marquee needs the single-line setting and a selected view; -1 as the repeat limit means
        // the title keeps scrolling.
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSingleLine(true);
        tvTitle.setMarqueeRepeatLimit(-1);
        tvTitle.setSelected(true);
        // Delegating keeps the back icon and the hardware back key identical.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StepOneVerticalGuideActivity.this, StepTwoVerticalGuideActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                Log.d("CHECK_FINISH", StepOneVerticalGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        // The base class's onCreate runs only after the views are filled and the listeners set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        Intent intent;
        // Value 1 chooses HomeScreen; 0 or anything else chooses MainActivity.
        if (AppSettings.getInstance().startScreenMode == 1) {
            intent = new Intent(StepOneVerticalGuideActivity.this, HomeScreen.class);
        } else {
            intent = new Intent(StepOneVerticalGuideActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
        // Left-in, right-out slide is the reverse of the forward transition, so leaving reads as
        // going back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
