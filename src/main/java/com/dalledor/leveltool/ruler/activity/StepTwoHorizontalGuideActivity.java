/*
 * Shows the middle page of the three-step horizontal ruler guide in the shared layout. Next opens
 * step three with a forward slide. Back, from the key or the icon, reopens step one with the
 * mirrored slide. Unlike the first and last steps, this page reads no settings, since both of its
 * exits stay inside the guide. Each move finishes this activity, keeping one guide page on the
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

public class StepTwoHorizontalGuideActivity extends NativeGuideActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated before the lookups, which return nothing until the views exist.
        setContentView(R.layout.activity_guide);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvStep = (TextView) findViewById(R.id.tv_step);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        ImageView imgGuide = (ImageView) findViewById(R.id.img_guide);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

        tvTitle.setText(getString(R.string.horizontal_guide_title));
        tvStep.setText(getString(R.string.step_two));
        tvDescription.setText(getString(R.string.horizontal_guide_description_step_two));
        imgGuide.setImageResource(R.drawable.horizontal_ruler_guide_step_2);

        // Single-line mode and the selected state make the marquee scroll; -1 repeats it without
        // end.
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSingleLine(true);
        tvTitle.setMarqueeRepeatLimit(-1);
        tvTitle.setSelected(true);
        // Sends the icon through onBackPressed so it matches the back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StepTwoHorizontalGuideActivity.this, StepThreeHorizontalGuideActivity.class);
                startActivity(intent);
                finish();
                // Slides in from the right for a forward move; onBackPressed uses the reverse
                // pair.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                Log.d("CHECK_FINISH", StepTwoHorizontalGuideActivity.this.getClass().getSimpleName() + " -- " + "tv_next");
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        // Step one finished itself when it moved here, so back starts a fresh step one instead of
        // popping it.
        Intent intent = new Intent(StepTwoHorizontalGuideActivity.this, StepOneHorizontalGuideActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        Log.d("CHECK_FINISH", getClass().getSimpleName() + " -- " + "onBackPressed");
    }
}
