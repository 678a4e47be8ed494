/*
 * Shows step one of the three-step horizontal ruler guide. onCreate fills the shared guide layout
 * with this step's title, step label, text and picture, then wires two exits. Next replaces this
 * page with step two. Back, from the key or the icon, leaves the guide for the screen the
 * start-screen setting picks. Each exit finishes this activity, so guide pages do not pile up on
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

public class StepOneHorizontalGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Every guide step reuses this one layout. It must be set before the findViewById calls
        // below, which find nothing until the views exist.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.horizontal_guide_title));
        tvStep.setText(getString(R.string.step_one));
        tvDescription.setText(getString(R.string.horizontal_guide_description_step_one));
        imgGuide.setImageResource(R.drawable.horizontal_ruler_guide_step_1);

        // A marquee only scrolls when the view is single-line and selected. A repeat limit of -1
        // keeps a long title scrolling without end.
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSingleLine(true);
        tvTitle.setMarqueeRepeatLimit(-1);
        tvTitle.setSelected(true);
        // The icon goes through onBackPressed so that it and the system back key take the same
        // path.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StepOneHorizontalGuideActivity.this, StepTwoHorizontalGuideActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                Log.d("CHECK_FINISH", StepOneHorizontalGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        Intent intent;
        // Only the value 1 picks HomeScreen; any other value, 0 included, goes to MainActivity.
        if (AppSettings.getInstance().startScreenMode == 1) {
            intent = new Intent(StepOneHorizontalGuideActivity.this, HomeScreen.class);
        } else {
            intent = new Intent(StepOneHorizontalGuideActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
