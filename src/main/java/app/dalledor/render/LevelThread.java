/*
 * Animates a bubble level on the surface behind a SurfaceHolder. The constructor loads drawables,
 * builds the text paints and measures the text once. setLevelMode then computes the geometry for a
 * mode, and run steps the bubble toward the sensor target, draws it through drawFrame and reposts
 * itself on the Handler. setLevelMode needs viewWidth, viewHeight and defaultSize already set; its
 * first call marks the layout ready and starts the loop, which updateRunState can stop. run and
 * setLevelMode both lock the SurfaceHolder, so the geometry never changes in the middle of a
 * frame.
 */
package app.dalledor.render;

import app.util.PrefHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalledor.leveltool.ruler.R;
import com.dalledor.leveltool.ruler.activity.HomeScreen;

import java.text.DecimalFormat;

import compat.ResourceCompat;
import motion.MotionMode;

/**
 * Runnable that drives the level rendering loop through a Handler.
 */
public final class LevelThread implements Runnable {

    public static final double SIN_45 = Math.sin(Math.PI / 4);

    /**
     * Scales by densityDpi over the 160 dpi baseline using float division, so at 480 dpi the
     * factor is 3 and 115 dp becomes 345 px; the result is not rounded, and callers cast it to int
     * when they build bounds.
     */
    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Delay between two frames, in milliseconds.
     */
    public long frameDelay;

    /**
     * Bounds for the tube, shadow, level-sized circles and center ring come from setLevelMode;
     * circle1, circle2d and the tick are given new bounds in drawFrame every frame.
     */
    public Drawable bubbleCylinder;
    public Drawable circleBackground;
    public Drawable circleLine;
    public Drawable circleBig;
    public Drawable shadowBubble;
    public Drawable circle2d;
    public Drawable circle1;
    public Drawable tickDrawable;
    public Drawable centerDot;

    /**
     * Paint used for the info message text.
     */
    public Paint infoTextPaint;
    /**
     * Paint used to draw the LCD emulation text.
     */
    public Paint lcdTextPaint;
    /**
     * Paints used for the LCD emulation.
     */
    public Paint lcdFrontPaint, lcdBackPaint;
    /**
     * Paints used for the lock text.
     */
    public Paint lockFrontPaint, lockBackPaint;
    /**
     * Second pair of paints for the lock text.
     */
    public Paint lockFrontPaintAlt, lockBackPaintAlt;

    public Paint lcdBlackPaint;
    public Paint lcdWhitePaint;
    /**
     * Pixel sizes of the calibrate text, the widest value sample and the word LOCKED, measured
     * once in the constructor and used by setLevelMode for infoTop, valueRect and lockRect.
     */
    public int calibrateTextHeight;
    public int valueTextWidth, valueTextHeight;
    public int lockTextWidth, lockTextHeight;

    /**
     * Spacing values read as pixel dimensions in the constructor and used only in setLevelMode's
     * rectangle math.
     */
    public int displayGap;
    public int sensorGap;
    public int arrowGap;


    public Context context;

    /**
     * Recomputed from the theme preference at the start of every drawFrame, so the constructor
     * value lasts only until the first frame.
     */
    public int backgroundColor;

    /**
     * Calibrate info string, used to measure the info text height.
     */
    public String calibrateInfo;

    /**
     * Set once the constructor has set everything up.
     */
    public boolean initialized;

    /**
     * The level mode.
     */
    public int levelMode;

    /**
     * When set, the frame loop does not reschedule itself.
     */
    public boolean stopped;

    /**
     * whether layout settings have been done.
     */
    public boolean layoutReady;


    /**
     * Also the lock shared by setLevelMode and the drawing step of run.
     */
    public final SurfaceHolder surfaceHolder;
    /**
     * Queue on which run reposts itself; updateRunState posts the first frame.
     */
    public final Handler handler;
    /**
     * Side of the square level in mode 1 and, halved, the limit of the circular bubble area there;
     * this class never assigns it.
     */
    public int defaultSize;

    /**
     * Read by setLevelMode but never assigned in this class, so it must hold the view size before
     * a mode is applied.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Edges of a levelWidth by levelHeight rectangle centered on the view center.
     */
    public int leftBound;
    public int rightBound;
    public int topBound;
    public int bottomBound;
    /**
     * Bubble x at its centered start, kept so the rotated layout can place its ticks at a fixed
     * spot while bubbleX moves.
     */
    public double levelCenterX;


    /**
     * Travel range of the bubble center: level size minus one bubble diameter and both borders.
     * run divides offsets by it, so a bubble at either end of its travel gives 1 or -1.
     */
    public int innerWidth;
    public int innerHeight;

    /**
     * infoBottom lies one calibrate text height plus sensorGap above infoTop.
     */
    public int infoTop;
    public int infoBottom;

    public int borderWidth;


    /**
     * Set to the bubble diameter and subtracted from the level size to get the travel range.
     */
    public int markerWidth;
    public int markerHeight;
    public int markerThickness;

    /**
     * Level size in pixels; modes 3 and 5 swap the screen's sides here because they draw on a
     * rotated canvas.
     */
    public int levelWidth;
    public int levelHeight;


    /**
     * View center, used as the pivot for canvas rotation and the center of the level rectangle.
     */
    public int centerX, centerY;
    public int ringRadius;

    /**
     * The view width in modes 3 and 5, otherwise the view height; lockRect hangs from the top of
     * this area.
     */
    public int layoutHeight;

    /**
     * Rectangles for the value display and the lock text, recomputed on every setLevelMode call.
     */
    public Rect valueRect;
    public Rect lockRect;
    public int displayPadding;

    /**
     * Formats pitch and roll for the text views; the quoted '%' is printed literally, so values
     * are not multiplied by 100.
     */
    public DecimalFormat valueFormat;
    /**
     * Widest expected reading, measured with lcdBackPaint to size valueRect.
     */
    public String valueSample;

    /**
     * Half-size of the bubble, 14% of levelWidth, equal on both axes.
     */
    public int bubbleRadiusX;
    public int bubbleRadiusY;

    /**
     * Angles written into the text views each frame; this class never assigns them.
     */
    public float pitchAngle;

    public float rollAngle;

    public float angleOffset;
    public float lastAngle;

    public double rawX, rawY;

    /**
     * Target bubble positions on the same normalized scale as accelX; run steers the bubble toward
     * them, and this class never assigns them.
     */
    public double sensorX, sensorY;

    /**
     * accelX and accelY hold the bubble's current normalized offset; acceleration is the pixel
     * speed run applies to bubbleX in this step.
     */
    public double accelX, accelY, acceleration;
    /**
     * Bubble center in canvas pixels, reset to the level center by setLevelMode.
     */
    public double bubbleX, bubbleY;

    /**
     * levelWidth times the viscosity factor; a larger value moves the bubble faster toward the
     * sensor target.
     */
    public double damping;

    public boolean isPreview;

    /**
     * Only loads resources and measures text; the loop stays stopped until setLevelMode completes
     * a layout.
     */
    public LevelThread(SurfaceHolder surfaceHolder, Context context, Handler handler, boolean isPreview) {

        this.isPreview = isPreview;
        this.context = context;
        // get handles to some important objects
        this.surfaceHolder = surfaceHolder;
        this.handler = handler;

        // Integer division: a frame_rate of 25 gives 40 ms and 30 gives 33 ms; a rate of zero
        // throws ArithmeticException.
        frameDelay = 1000 / context.getResources().getInteger(R.integer.frame_rate);
        bubbleCylinder = ResourceCompat.getDrawable(context, R.drawable.ic_bubble_cylinder);
        circleBackground = ResourceCompat.getDrawable(context, R.drawable.ic_bubble_circle_2d);
        circleLine = ResourceCompat.getDrawable(context, R.drawable.ic_bubble_cricle_line);
        circleBig = ResourceCompat.getDrawable(context, R.drawable.ic_bubble_cricle_big);
        shadowBubble = ResourceCompat.getDrawable(context, R.drawable.ic_shadow_bubble);
        circle2d = ResourceCompat.getDrawable(context, R.drawable.ic_bubble_cricle_2d);
        circle1 = ResourceCompat.getDrawable(context, R.drawable.ic_bubble_cricle_1);
        tickDrawable = ResourceCompat.getDrawable(context, R.drawable.ic_level_tick);
        centerDot = ResourceCompat.getDrawable(context, R.drawable.ic_level_center);
        ResourceCompat.getDrawable(context, R.drawable.ic_angle_bg);
        ResourceCompat.getDrawable(context, R.drawable.ic_angle_bg);


        PrefHelper.getBooleanRes(R.string.prefKey_showAngle, true);

        // With the inclination display, 12.34 formats as 012.3 followed by a thin space and a
        // percent sign; otherwise 3.14 formats as 03.1.
        valueFormat = new DecimalFormat(PrefHelper.isInclinationDisplay() ? "000.0\u2009'%'" : "00.0");
        valueSample = PrefHelper.isInclinationDisplay() ? "888.8\u2009%" : "88.8";
        backgroundColor = ResourceCompat.getColor(context, R.color.silver);

        // init static parts of LCD
        calibrateInfo = context.getString(R.string.calibrate_info);

        // One LCD typeface from assets is shared by every text paint below except infoTextPaint.
        Typeface typefaceLcd = Typeface.createFromAsset(context.getAssets(), "fonts/lcd.ttf");
        // All text paints center-align, so the x passed to drawText marks the middle of the
        // string.
        infoTextPaint = new Paint();
        infoTextPaint.setColor(ResourceCompat.getColor(context, com.amazic.ads.R.color.black));
        infoTextPaint.setAntiAlias(true);
        infoTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.info_text));
        infoTextPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        infoTextPaint.setTextAlign(Paint.Align.CENTER);

        lcdTextPaint = new Paint();
        lcdTextPaint.setColor(ResourceCompat.getColor(context, com.amazic.ads.R.color.white));
        lcdTextPaint.setAntiAlias(true);
        lcdTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.info_text));
        lcdTextPaint.setTypeface(typefaceLcd);
        lcdTextPaint.setTextAlign(Paint.Align.CENTER);
        lcdTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lcd_text));

        // Stroke-only paint, 10 px wide with 30 px dashes and 30 px gaps, used for the line from
        // the level center toward the bubble in mode 1.
        dashedPaint = new Paint();
        dashedPaint.setColor(Color.parseColor("#2F2F2F"));
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{30f, 30f}, 0));
        dashedPaint.setStrokeWidth(10f);

        lcdFrontPaint = new Paint();
        lcdFrontPaint.setColor(ResourceCompat.getColor(context, R.color.lcd_front));
        lcdFrontPaint.setAntiAlias(true);
        lcdFrontPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lcd_text));
        lcdFrontPaint.setTypeface(typefaceLcd);
        lcdFrontPaint.setTextAlign(Paint.Align.CENTER);

        lcdBackPaint = new Paint();
        lcdBackPaint.setColor(ResourceCompat.getColor(context, R.color.lcd_back));
        lcdBackPaint.setAntiAlias(true);
        lcdBackPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lcd_text));
        lcdBackPaint.setTypeface(typefaceLcd);
        lcdBackPaint.setTextAlign(Paint.Align.CENTER);

        lockFrontPaint = new Paint();
        lockFrontPaint.setColor(ResourceCompat.getColor(context, R.color.lock_front));
        lockFrontPaint.setAntiAlias(true);
        lockFrontPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lock_text));
        lockFrontPaint.setTypeface(typefaceLcd);
        lockFrontPaint.setTextAlign(Paint.Align.CENTER);

        lockBackPaint = new Paint();
        lockBackPaint.setColor(ResourceCompat.getColor(context, R.color.lock_back));
        lockBackPaint.setAntiAlias(true);
        lockBackPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lock_text));
        lockBackPaint.setTypeface(typefaceLcd);
        lockBackPaint.setTextAlign(Paint.Align.CENTER);

        lockFrontPaintAlt = new Paint();
        lockFrontPaintAlt.setColor(ResourceCompat.getColor(context, R.color.lock_front));
        lockFrontPaintAlt.setAntiAlias(true);
        lockFrontPaintAlt.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lock_text));
        lockFrontPaintAlt.setTypeface(typefaceLcd);
        lockFrontPaintAlt.setTextAlign(Paint.Align.CENTER);

        lockBackPaintAlt = new Paint();
        lockBackPaintAlt.setColor(ResourceCompat.getColor(context, R.color.lock_back));
        lockBackPaintAlt.setAntiAlias(true);
        lockBackPaintAlt.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lock_text));
        lockBackPaintAlt.setTypeface(typefaceLcd);
        lockBackPaintAlt.setTextAlign(Paint.Align.CENTER);

        lcdBlackPaint = new Paint();
        lcdBlackPaint.setColor(ResourceCompat.getColor(context, com.amazic.ads.R.color.black));
        lcdBlackPaint.setAntiAlias(true);
        lcdBlackPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lcd_text));
        lcdBlackPaint.setTypeface(typefaceLcd);
        lcdBlackPaint.setTextAlign(Paint.Align.CENTER);

        lcdWhitePaint = new Paint();
        lcdWhitePaint.setColor(ResourceCompat.getColor(context, com.amazic.ads.R.color.white));
        lcdWhitePaint.setAntiAlias(true);
        lcdWhitePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.lcd_text));
        lcdWhitePaint.setTypeface(typefaceLcd);
        lcdWhitePaint.setTextAlign(Paint.Align.CENTER);

        // Alpha 0x21 out of 255 leaves this paint mostly transparent.
        lcdWhitePaint.setAlpha(0x21);

        // One Rect is reused for each measurement, so each height and width is copied out before
        // the next getTextBounds call overwrites it.
        Rect textBounds = new Rect();
        infoTextPaint.getTextBounds(calibrateInfo, 0, calibrateInfo.length(), textBounds);
        calibrateTextHeight = textBounds.height();
        lcdBackPaint.getTextBounds(valueSample, 0, valueSample.length(), textBounds);
        valueTextHeight = textBounds.height();
        valueTextWidth = textBounds.width();
        // Length 6 covers the whole word LOCKED.
        lockBackPaint.getTextBounds("LOCKED", 0, 6, textBounds);
        lockTextHeight = textBounds.height();
        lockTextWidth = textBounds.width();

        borderWidth = context.getResources().getDimensionPixelSize(R.dimen.level_border_width);
        markerThickness = context.getResources().getDimensionPixelSize(R.dimen.marker_thickness);
        displayGap = context.getResources().getDimensionPixelSize(R.dimen.display_gap);
        sensorGap = context.getResources().getDimensionPixelSize(R.dimen.sensor_gap);
        arrowGap = context.getResources().getDimensionPixelSize(R.dimen.arrow_gap);

        displayPadding = context.getResources().getDimensionPixelSize(R.dimen.display_padding);

        valueRect = new Rect();
        lockRect = new Rect();

        initialized = true;

        // No geometry exists yet; setLevelMode sets the real mode and computes it.
        levelMode = 2;

        // level animation is initially stopped
        stopped = true;
        layoutReady = false;
    }

    /**
     * Paints one frame for levelMode onto a canvas already locked by run, under the SurfaceHolder
     * lock, and updates HomeScreen's static text views and bottom bars to match. Exceptions are
     * logged rather than thrown. The canvas state saved at entry is restored in finally, so the
     * rotation used by the other modes does not carry over.
     */
    public final void drawFrame(Canvas canvas) {
        try {
            canvas.save();


            // The theme is checked every frame, so a theme change shows on the next frame without
            // a new layout.
            if (PrefHelper.isLightTheme()) {
                backgroundColor = ResourceCompat.getColor(context, com.amazic.ads.R.color.white);
            } else {
                backgroundColor = ResourceCompat.getColor(context, R.color.silver);
            }

            canvas.drawColor(backgroundColor);


            // Mode 1: a circular level whose bubble moves on both axes, with pitch and roll shown
            // together.
            if (levelMode == 1) {
                Log.e("TAG", "doDraw: 1");
                HomeScreen.llBottom.setVisibility(View.VISIBLE);
                HomeScreen.llBottomHor.setVisibility(View.GONE);
                PrefHelper.putBooleanRes(R.string.prefKey_landing, true);


                // circle1 is the bubble, a box spanning bubbleRadiusX and bubbleRadiusY around the
                // bubble center; the other circles keep the level bounds from setLevelMode.
                circle1.setBounds((int) (bubbleX - bubbleRadiusX), (int) (bubbleY - bubbleRadiusY), (int) (bubbleX + bubbleRadiusX), (int) (bubbleY + bubbleRadiusY));
                circleBackground.draw(canvas);

                circle1.draw(canvas);
                circleLine.draw(canvas);

                //Draw Tick =================
                centerDot.draw(canvas);
                // Start distance from the level center: half the bubble width plus the gap between
                // the level's left edge and the ring's left edge.
                float initAngle = (circle1.getBounds().right - circle1.getBounds().left) / 2 + (centerDot.getBounds().left - circleBackground.getBounds().left);
                // End distance is a tenth of levelHeight plus 15 px, for example 108 + 15 = 123 px
                // for a levelHeight of 1080.
                int lineLen = levelHeight / 10 + 15;
                // rX and rY are the bubble center; rY also uses the width because circle1 is
                // square, its two radii being equal.
                float rY = (circle1.getBounds().top + (circle1.getBounds().right - circle1.getBounds().left) / 2);
                float rX = (circle1.getBounds().left + (circle1.getBounds().right - circle1.getBounds().left) / 2);

                // Each end is the level center plus the unit vector toward the bubble, scaled by a
                // distance: with the center at (500, 800) and the bubble at (560, 880) the vector
                // is (0.6, 0.8), so a distance of 123 ends at (573.8, 898.4).
                float startY = (float) (initAngle * (rY - centerY) / Math.sqrt(Math.pow(rX - centerX, 2.0) + Math.pow(rY - centerY, 2.0)) + centerY);
                float startX = (float) (initAngle * (rX - centerX) / Math.sqrt(Math.pow(rX - centerX, 2.0) + Math.pow(rY - centerY, 2.0)) + centerX);

                float stopY = (float) (lineLen * (rY - centerY) / Math.sqrt(Math.pow(rX - centerX, 2.0) + Math.pow(rY - centerY, 2.0)) + centerY);
                float stopX = (float) (lineLen * (rX - centerX) / Math.sqrt(Math.pow(rX - centerX, 2.0) + Math.pow(rY - centerY, 2.0)) + centerX);

                // The dashed segment lies on the ray from the center through the bubble; circleBig
                // is drawn afterwards, on top of it.
                canvas.drawLine(stopX, stopY, startX, startY, dashedPaint);

                //Draw Tick =================

                circleBig.draw(canvas);


                // In mode 1, both readings are shown at full opacity in the portrait and the
                // horizontal sets of views.
                HomeScreen.tvX.setText(valueFormat.format(pitchAngle));
                HomeScreen.tvY.setText(valueFormat.format(rollAngle));

                HomeScreen.llY.setAlpha((float) 1);

                HomeScreen.tvXHor.setText(valueFormat.format(pitchAngle));
                HomeScreen.tvYHor.setText(valueFormat.format(rollAngle));

                HomeScreen.llYHor.setAlpha((float) 1);

            } else if (levelMode == 2 || levelMode == 4) {
                Log.e("TAG", "doDraw: 2");
                HomeScreen.llBottom.setVisibility(View.VISIBLE);
                PrefHelper.putBooleanRes(R.string.prefKey_landing, false);
                HomeScreen.llBottomHor.setVisibility(View.GONE);
                // The tube and shadow keep the bounds set in setLevelMode.
                bubbleCylinder.draw(canvas);
                shadowBubble.draw(canvas);
                // The bubble is 18% of levelWidth wide and centered on bubbleX, in a fixed band
                // 115 to 80 dp above the screen middle; a levelWidth of 1080 gives about 194 px.
                circle2d.setBounds((int) (bubbleX - levelWidth * 0.18 / 2), (int) (getScreenHeight() / 2 - dpToPx(context, 115f)), (int) (bubbleX + levelWidth * 0.18 / 2), (int) (getScreenHeight() / 2 - dpToPx(context, 80f)));
                circle2d.draw(canvas);

                // Draws four 2 dp wide marks running from 115 to 55 dp above the screen middle.
                // Their left edges sit 50 and 30 dp left of the horizontal center and 30 and 50 dp
                // right of it.
                tickDrawable.setBounds((int) (getScreenWidth() / 2 - dpToPx(context, 50f)), (int) (getScreenHeight() / 2 - dpToPx(context, 115f)), (int) (getScreenWidth() / 2 - dpToPx(context, 48f)), (int) (getScreenHeight() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                tickDrawable.setBounds((int) (getScreenWidth() / 2 - dpToPx(context, 30f)), (int) (getScreenHeight() / 2 - dpToPx(context, 115f)), (int) (getScreenWidth() / 2 - dpToPx(context, 28f)), (int) (getScreenHeight() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                tickDrawable.setBounds((int) (getScreenWidth() / 2 + dpToPx(context, 30f)), (int) (getScreenHeight() / 2 - dpToPx(context, 115f)), (int) (getScreenWidth() / 2 + dpToPx(context, 32f)), (int) (getScreenHeight() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                tickDrawable.setBounds((int) (getScreenWidth() / 2 + dpToPx(context, 50f)), (int) (getScreenHeight() / 2 - dpToPx(context, 115f)), (int) (getScreenWidth() / 2 + dpToPx(context, 52f)), (int) (getScreenHeight() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                // Roll goes in the X slot, and the Y row is dimmed to 0.2 opacity because only one
                // reading is shown.
                HomeScreen.tvX.setText(valueFormat.format(rollAngle));

                HomeScreen.llY.setAlpha((float) 0.2);

                HomeScreen.tvXHor.setText(valueFormat.format(rollAngle));

                HomeScreen.llYHor.setAlpha((float) 0.2);

                HomeScreen.arrowView.setVisibility(View.GONE);
            } else {
                // Any other mode, such as 3 and 5, draws the tube on a canvas rotated about the
                // view center, so the bounds below swap screen height and width.
                HomeScreen.llBottom.setVisibility(View.GONE);
                HomeScreen.llBottomHor.setVisibility(View.VISIBLE);
                PrefHelper.putBooleanRes(R.string.prefKey_landing, false);
                // Everything drawn after this call, up to restore, uses the rotated coordinates
                // from LevelModes.canvasRotation.
                canvas.rotate((float) LevelModes.canvasRotation(levelMode), (float) centerX, (float) centerY);

                // xPadding is 0 dp, so it adds nothing to the bounds below.
                int xPadding = (int) dpToPx(context, 0f);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) HomeScreen.rlTop.getLayoutParams();
                // Tube and shadow bounds are rebuilt every frame from rlTop's layout height,
                // replacing the ones set in setLevelMode.
                bubbleCylinder.setBounds(xPadding - (getScreenHeight() / 2 - layoutParams.height), (int) (getScreenWidth() / 2 - dpToPx(context, 150f)),
                        (int) (getScreenHeight() / 2 + dpToPx(context, 0f) + layoutParams.height / 2), (int) (getScreenWidth() / 2 - dpToPx(context, 20f)));
                shadowBubble.setBounds((int) (xPadding - getScreenHeight() / 2 + getScreenHeight() / 3 - dpToPx(context, 120f)),
                        (int) (getScreenWidth() / 2 - dpToPx(context, 20f)), (int) (getScreenHeight() / 2 + dpToPx(context, 30f))
                        , (int) (getScreenWidth() / 2 + dpToPx(context, 10f)));
                bubbleCylinder.draw(canvas);
                shadowBubble.draw(canvas);

                Log.e("TAG", "doDraw: " + bubbleX);

                // The bubble is 13% of the screen height wide, centered 180 dp left of bubbleX.
                circle2d.setBounds((int) ((bubbleX - dpToPx(context, 180f)) - (getScreenHeight() * 0.13) / 2), (int) (getScreenWidth() / 2 - dpToPx(context, 118f)),
                        (int) (((bubbleX - dpToPx(context, 180f)) + (getScreenHeight() * 0.13) / 2)),
                        (int) (getScreenWidth() / 2 - dpToPx(context, 70f)));

                circle2d.draw(canvas);

                // Marks are 4 px wide, placed around levelCenterX shifted 180 dp left: two sit 6%
                // of the screen height to either side, and two more a further 30 px outward.
                tickDrawable.setBounds((int) (((levelCenterX - dpToPx(context, 180)) - (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 115f)), (int) (((levelCenterX + 4 - dpToPx(context, 180)) - (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                tickDrawable.setBounds((int) (((levelCenterX - 30 - dpToPx(context, 180)) - (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 115f)), (int) (((levelCenterX - 30 + 4 - dpToPx(context, 180)) - (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                tickDrawable.setBounds((int) (((levelCenterX - dpToPx(context, 180)) + (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 115f)), (int) (((levelCenterX + 4 - dpToPx(context, 180)) + (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                tickDrawable.setBounds((int) (((levelCenterX + 30 - dpToPx(context, 180)) + (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 115f)), (int) (((levelCenterX + 34 - dpToPx(context, 180)) + (getScreenHeight() * 0.12) / 2)), (int) (getScreenWidth() / 2 - dpToPx(context, 55f)));
                tickDrawable.draw(canvas);

                // Same single-reading text update as modes 2 and 4, but arrowView is left as it
                // is.
                HomeScreen.tvX.setText(valueFormat.format(rollAngle));

                HomeScreen.llY.setAlpha((float) 0.2);

                HomeScreen.tvXHor.setText(valueFormat.format(rollAngle));

                HomeScreen.llYHor.setAlpha((float) 0.2);
            }

        } catch (Exception e) {
            Log.e("TAG", "doDraw", e);
        } finally {
            // Paired with the save at entry, and reached even when drawing throws.
            canvas.restore();
        }
    }

    /**
     * Size of the whole display from its metrics, not of the surface; the rotated layout swaps the
     * two when it places drawables.
     */
    public final int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public final int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Stopping does not remove a frame that is already queued: that frame runs once more, sees
     * stopped, and does not repost.
     */
    public final void updateRunState(boolean stop) {

        // The loop runs only once setLevelMode has completed a layout and the caller has not asked
        // it to stop. When it runs, the first frame is posted frameDelay ms later.
        stopped = !layoutReady || stop;
        if (!stopped) {
            // Calling this while the loop is running queues a second post; run removes all pending
            // posts of itself before reposting, so the two collapse into one chain.
            handler.postDelayed(this, frameDelay);
        }
    }

    public Paint dashedPaint;

    /**
     * Applies a mode from 1 to 5 and recomputes all geometry from viewWidth, viewHeight,
     * defaultSize and the screen size, then puts the bubble back at the level center. Holding the
     * SurfaceHolder lock keeps run from drawing a half-updated layout, and the first call starts
     * the frame loop.
     */
    public final void setLevelMode(int mode) {
        synchronized (surfaceHolder) {
            this.levelMode = mode;
            // The switches below work on mode - 1, so case 2 and case 4 mean modes 3 and 5.
            int ordinal = mode - 1;

            switch (ordinal) {

                case 2:
                case 4:
                    // For a 1080 by 1920 view and 40 px calibrate text, infoTop is 1080 + 420 - 40
                    // = 1460.
                    layoutHeight = this.viewWidth;

                    infoTop = layoutHeight + (viewHeight - this.viewWidth) / 2 - calibrateTextHeight;
                    break;
                default:

                    // For the same view, the other modes put infoTop at 1920 - 40 = 1880.
                    layoutHeight = this.viewHeight;

                    infoTop = this.viewHeight - calibrateTextHeight;
                    break;
            }
            infoBottom = infoTop - calibrateTextHeight - sensorGap;

            centerX = this.viewWidth / 2;
            centerY = this.viewHeight / 2;

            // Mode 1 uses the square defaultSize, modes 2 and 4 use the screen as it is, and modes
            // 3 and 5 swap its sides; a mode outside 1 to 5 matches no case and keeps the previous
            // size.
            switch (ordinal) {

                case 0:
                    levelHeight = levelWidth = defaultSize;
                    break;
                case 1:
                    levelWidth = getScreenWidth();
                    levelHeight = getScreenHeight();
                    break;
                case 2:
                    levelWidth = getScreenHeight();
                    levelHeight = getScreenWidth();
                    break;
                case 3:
                    levelWidth = getScreenWidth();
                    levelHeight = getScreenHeight();
                    break;
                case 4:
                    levelWidth = getScreenHeight();
                    levelHeight = getScreenWidth();
                    break;
            }

            // The viscosity preference sets the speed factor: low gives 1.5, high gives 0.5, and
            // medium or any other stored value gives 1.0.
            double friction = 1;
            String sensitivity =
                    PrefHelper.prefs.getString(
                            PrefHelper.resources.getString(R.string.prefKey_viscosity),
                            PrefHelper.resources.getString(R.string.prefKey_viscosity_medium));

            if (sensitivity
                    .equals(PrefHelper.resources.getString(R.string.prefKey_viscosity_low))) {
                friction = 1.5;
            } else if (sensitivity.equals(
                    PrefHelper.resources.getString(R.string.prefKey_viscosity_high))) {
                friction = 0.5;
            } else {
                friction = 1.0;
            }

            // For example, a levelWidth of 1080 gives damping 1620 for low, 1080 for medium and
            // 540 for high viscosity.
            damping = levelWidth * friction;

            // Halving with integer division on both sides makes an odd size come out one pixel
            // narrower.
            leftBound = this.centerX - levelWidth / 2;
            rightBound = this.centerX + levelWidth / 2;
            topBound = this.centerY - levelHeight / 2;
            bottomBound = this.centerY + levelHeight / 2;

            // A levelWidth of 1080 gives radius 151 (1080 * 0.28 / 2 = 151.2, truncated), so the
            // markers below are 302 px.
            bubbleRadiusX = (int) ((double) levelWidth * 0.28 / 2);
            bubbleRadiusY = (int) ((double) bubbleRadiusX * 1);

            markerWidth = (int) (bubbleRadiusX * 2);
            markerHeight = (int) (bubbleRadiusY * 2);

            // Outside mode 1, the value box reaches two arrowGap further to the right.
            if (levelMode == 1) {
                // The box bottom is displayGap plus half a calibrate text height above infoBottom,
                // and the box is the value text height plus twice the padding tall.
                valueRect.set(centerX - valueTextWidth / 2 - displayPadding,
                        infoBottom - displayGap - displayPadding * 2 - valueTextHeight - calibrateTextHeight / 2,
                        centerX + valueTextWidth / 2 + displayPadding,
                        infoBottom - displayGap - calibrateTextHeight / 2);
            } else {
                valueRect.set(centerX - valueTextWidth / 2 - displayPadding,
                        infoBottom - displayGap - displayPadding * 2 - valueTextHeight - calibrateTextHeight / 2,
                        centerX + valueTextWidth / 2 + displayPadding + arrowGap * 2,
                        infoBottom - displayGap - calibrateTextHeight / 2);
            }

            // lockRect sits displayGap below the top of a layoutHeight-tall area centered on
            // centerY.
            lockRect.set(centerX - lockTextWidth / 2 - displayPadding,
                    centerY - layoutHeight / 2 + displayGap,
                    centerX + lockTextWidth / 2 + displayPadding,
                    centerY - layoutHeight / 2 + displayGap + displayPadding * 2 + lockTextHeight);


            // The ring radius is a fixed fraction of levelWidth, slightly larger than the bubble
            // radius.
            ringRadius = (int) (levelWidth * 0.30000000000000004 / 2);

            // With a levelWidth of 1080, a 302 px bubble and a 10 px border, the travel range is
            // 1080 - 302 - 20 = 758 px.
            innerWidth = levelWidth - markerWidth - borderWidth * 2;
            innerHeight = levelHeight - markerHeight - borderWidth * 2;

            int widthPx = (int) dpToPx(context, 90f);

            // widthPx / 2 and 45 dp cancel, so the tube spans the full screen width, from 150 to
            // 20 dp above the screen middle; the rotated modes replace these bounds in drawFrame.
            bubbleCylinder.setBounds((int) (widthPx / 2 - dpToPx(context, 45f)), (int) (getScreenHeight() / 2 - dpToPx(context, 150f)), (int) (getScreenWidth() - widthPx / 2 + dpToPx(context, 45f)), (int) (getScreenHeight() / 2 - dpToPx(context, 20f)));
            // The shadow starts 25 dp from the left, ends at rightBound and lies just below the
            // tube.
            shadowBubble.setBounds((int) (widthPx / 2 - dpToPx(context, 20f)), (int) (getScreenHeight() / 2 - dpToPx(context, 20f)), rightBound, (int) (getScreenHeight() / 2 + dpToPx(context, 10f)));

            circleBackground.setBounds(leftBound, topBound, rightBound, bottomBound);
            circleLine.setBounds(leftBound, topBound, rightBound, bottomBound);
            circleBig.setBounds(leftBound, topBound, rightBound, bottomBound);

            // A square of ringRadius plus markerThickness on each side of the view center.
            centerDot.setBounds(centerX - ringRadius - markerThickness, centerY - ringRadius - markerThickness
                    , centerX + ringRadius + markerThickness, centerY + ringRadius + markerThickness);

            // Every mode change puts the bubble back at the level center.
            bubbleX = ((double) (rightBound + leftBound)) / 2;
            bubbleY = ((double) (bottomBound + topBound)) / 2;

            levelCenterX = bubbleX;

            // Only the first successful layout starts the loop; later mode changes just recompute
            // geometry, and a loop stopped through updateRunState stays stopped.
            if (!layoutReady) {
                // the layout has just succeeded at this point: level display sizes are calculated
                layoutReady = true;
                updateRunState(false);
            }
        }
    }


    /**
     * lastFrameMillis stays 0 until the first frame ends, so that frame skips the bubble update.
     */
    public double elapsedSeconds;
    public long frameStartMillis, lastFrameMillis;

    /**
     * Runs one animation step: moves the bubble by the time since the previous frame, draws unless
     * HomeScreen.locked is set, and reposts itself so frames start about frameDelay ms apart.
     */
    @Override
    public final void run() {
        Canvas canvas;

        frameStartMillis = System.currentTimeMillis();
        if (lastFrameMillis > 0) {
            // Frames starting at 1000 and 1040 ms give 0.04 s.
            elapsedSeconds = (double) (frameStartMillis - lastFrameMillis) / 1000;

            double direction = LevelModes.bubbleDirection(levelMode);
            // 2 * bubbleX - left - right is twice the distance from the level center; with left 0,
            // right 1080 and innerWidth 758, a bubble at 919 gives (1838 - 1080) / 758 = 1, the
            // end of its travel, times direction.
            accelX = (bubbleX * 2 - leftBound - rightBound) * direction / innerWidth;

            // MotionMode supplies the case; each case makes speed proportional to the gap between
            // the sensor target and accelX, so the bubble slows as it approaches the target.
            switch (MotionMode.ordinal(levelMode)) {

                case 0:
                    // Case 0 moves on both axes: bubbleY is stepped here directly, while bubbleX
                    // is stepped after the switch.
                    accelY = (bubbleY * 2 - topBound - bottomBound) / innerHeight;
                    acceleration = (sensorX - accelX) * damping;
                    bubbleY += (sensorY - accelY) * damping * elapsedSeconds;
                    break;
                case 1:
                    // Cases 1 to 4 move on one axis and apply the direction again; cases 2 and 4
                    // take sensorY as the target instead of sensorX.
                    acceleration = (sensorX - accelX) * LevelModes.bubbleDirection(levelMode) * damping;
                    break;
                case 2:
                    acceleration = (sensorY - accelX) * LevelModes.bubbleDirection(levelMode) * damping;
                    break;
                case 3:
                    acceleration = (sensorX - accelX) * LevelModes.bubbleDirection(levelMode) * damping;
                    break;
                case 4:
                    acceleration = (sensorY - accelX) * LevelModes.bubbleDirection(levelMode) * damping;
                    break;
            }

            // move the bubble
            bubbleX += acceleration * elapsedSeconds;

            // bubble left the level area: put it back at the position given by the sensor
            if (levelMode == 1) {
                // Mode 1 limits the bubble by distance from the view center; past defaultSize / 2
                // minus the bubble radius it jumps straight to the position the sensor values map
                // to.
                double xDif = centerX - bubbleX, yDif = centerY - bubbleY;
                if (Math.sqrt(xDif * xDif + yDif * yDif)
                        > defaultSize / 2.0F - bubbleRadiusX) {
                    // This reverses the normalization: with the example values, sensorX 1 maps to
                    // (758 + 1080) / 2 = 919.
                    bubbleX = (sensorX * innerWidth + leftBound + rightBound) / 2.0;
                    bubbleY = (sensorY * innerHeight + topBound + bottomBound) / 2.0;
                }
            } else {
                // The other modes check only the horizontal edges, so the whole bubble stays
                // between leftBound and rightBound.
                if ((bubbleX < (double) leftBound + bubbleRadiusX)
                        || (bubbleX > (double) rightBound - bubbleRadiusX)) {
                    // The rotated modes 3 and 5 are driven by sensorY, 5 in the other direction.
                    bubbleX = ((levelMode == 3 || levelMode == 5 ? sensorY : sensorX) * direction * innerWidth + leftBound + rightBound) / 2.0;
                }
            }
        }



        // The bubble keeps moving while HomeScreen.locked is set; only the drawing is skipped.
        if (!HomeScreen.locked) {
            canvas = null;
            try {

                // lockCanvas returns null when the surface is not available, and the frame is then
                // skipped.
                canvas = surfaceHolder.lockCanvas(null);
                if (canvas != null) {
                    // Same lock as setLevelMode, so the geometry stays fixed for the whole frame.
                    synchronized (surfaceHolder) {
                        drawFrame(canvas);
                    }
                }
            } finally {

                // do this in a finally so that if an exception is thrown during the above,
                // we don't leave the Surface in an inconsistent state
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
        // Stored even when drawing was skipped, so the next step measures time from the start of
        // this frame.
        lastFrameMillis = frameStartMillis;

        // Removing pending posts first keeps a single chain of frames, even if updateRunState also
        // posted this runnable.
        handler.removeCallbacks(this);
        if (!stopped) {
            // The delay subtracts the time already spent: frameDelay 40 with a 12 ms frame posts
            // in 28 ms, and an overrun gives a negative delay, which Handler treats as zero.
            handler.postDelayed(this, frameDelay - System.currentTimeMillis() + lastFrameMillis);
        }
    }
}
