package com.dalledor.leveltool.ruler.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.dalledor.render.LevelThread;
import motion.MotionMode;

/**
 * The level surface of HomeScreen. It owns the LevelThread that draws on it, runs its frames on
 * the main looper, lays it out for the current MotionMode and hands it each reading.
 */
public class LevelView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Tilt in degrees that puts the bubble at the end of its travel. A mode changes at 45
     * degrees, so the bubble reaches the end as the level turns into another mode.
     */
    public static final float FULL_SCALE = 45f;

    public final LevelThread thread;
    public MotionMode mode = MotionMode.UPRIGHT;
    /**
     * Whether a banner ad is on screen, as HomeScreen reports it.
     */
    public boolean showBanner;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        thread = new LevelThread(holder, context, new Handler(Looper.getMainLooper()), false);
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    /**
     * Takes one reading: switches the level to the mode when it changed, shows the angles and
     * sets where the bubble heads.
     */
    public void onOrientationChanged(MotionMode mode, float pitch, float roll, float balance) {
        if (mode != this.mode) {
            this.mode = mode;
            if (thread.viewWidth > 0) {
                thread.setLevelMode(mode.ordinal() + 1);
            }
        }
        // Where the bubble heads on the screen, -1 to 1 with x to the right and y down: to the
        // high side. LevelThread turns the canvas for TURNED_LEFT (90) and TURNED_RIGHT (-90)
        // and drives their tube from sensorY.
        double x = 0, y = 0;
        switch (mode) {
            case FLAT:
                x = roll / FULL_SCALE;
                y = -pitch / FULL_SCALE;
                // Keeps the bubble inside the round level.
                double length = Math.hypot(x, y);
                if (length > 1) {
                    x /= length;
                    y /= length;
                }
                break;
            case UPRIGHT:
                x = clamp(balance / FULL_SCALE);
                break;
            case UPSIDE_DOWN:
                x = clamp(-balance / FULL_SCALE);
                break;
            case TURNED_LEFT:
                y = clamp(balance / FULL_SCALE);
                break;
            case TURNED_RIGHT:
                y = clamp(-balance / FULL_SCALE);
                break;
        }
        thread.pitchAngle = pitch;
        // LevelThread shows rollAngle as the tube's angle.
        thread.rollAngle = mode == MotionMode.FLAT ? roll : balance;
        thread.sensorX = x;
        thread.sensorY = y;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutLevel(w, h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        thread.updateRunState(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        layoutLevel(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread.updateRunState(true);
    }

    private void layoutLevel(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        thread.viewWidth = width;
        thread.viewHeight = height;
        thread.defaultSize = Math.min(width, height);
        thread.setLevelMode(mode.ordinal() + 1);
    }

    private static double clamp(double value) {
        return Math.max(-1, Math.min(1, value));
    }
}
