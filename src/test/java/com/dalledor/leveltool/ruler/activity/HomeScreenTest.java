/*
 * Robolectric tests of HomeScreen's level. Fake accelerometer and magnetometer events go through
 * the shadow SensorManager, and the tests check the bubble, angle texts, level modes, calibration,
 * sound, lock, theme, guide and compass. Many of HomeScreen's views and flags are static, so setUp
 * clears the mode, the lock and ActionClickListener.instance and adds the accelerometer again
 * before each test. read posts a reading and then draws one frame by calling LevelThread.drawFrame
 * itself. Readings are unit vectors whose x and y parts are sines of the tilt angles.
 */
package com.dalledor.leveltool.ruler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalledor.leveltool.ruler.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import app.dalledor.render.LevelThread;
import app.util.PrefHelper;
import level.ActionClickListener;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * In g units, x = sin 10 ≈ 0.1736 and y = sin 20 ≈ 0.3420, and Z ≈ sqrt(1 - 0.0302 - 0.1170) ≈
     * 0.9235 keeps the vector at length 1, so the phone lies nearly flat with 10 and 20 degree
     * tilts.
     */
    static final double S10 = sin(10), S20 = sin(20), Z = Math.sqrt(1 - S10 * S10 - S20 * S20);
    SensorManager sensors;
    /**
     * Only acc is added to the sensor manager in setUp; mag is added in the compass test alone.
     */
    Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    @Before
    public void setUp() {
        HomeScreen.checkIntent = 0;
        HomeScreen.locked = false;
        ActionClickListener.instance = null;
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(acc);
    }

    HomeScreen start(int mode) {
        // The checkIntent extra chooses the mode: 0 round, 1 vertical and 2 horizontal, going by
        // the titles checked below.
        return Robolectric.buildActivity(HomeScreen.class, new Intent().putExtra("checkIntent", mode)).setup().get();
    }

    void post(Sensor sensor, double x, double y, double z) {
        // Delivers the event to the listeners registered for the given sensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{(float) x, (float) y, (float) z}).build(), sensor);
    }

    /** An accelerometer reading, then one frame of LevelThread's own drawing (the fake surface gives the loop no canvas). */
    void read(HomeScreen home, double x, double y, double z) {
        post(acc, x, y, z);
        home.levelView.thread.drawFrame(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
    }

    static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void readingsMoveTheBubbleAndShowTheAnglesOfEachOrientation() throws Exception {
        HomeScreen home = start(0);
        LevelThread thread = home.levelView.thread;
        assertEquals("Round Ruler", text(HomeScreen.tvTitleHome));
        read(home, S10, S20, Z); // flat, top edge 20 degrees up, right edge 10 up
        // The loop moves the bubble by the real time between frames.
        for (int frame = 0; frame < 10; frame++) {
            Thread.sleep(30);
            idle(40);
        }
        // A flat reading selects levelMode 1.
        assertEquals(1, thread.levelMode);
        // For this tilt the bubble ends right of and above the centre.
        assertTrue(thread.bubbleX > thread.centerX && thread.bubbleY < thread.centerY);
        // tvX shows the 20-degree tilt carried by y and tvY the 10-degree tilt carried by x; the
        // horizontal copies show the same pair.
        assertEquals("20.0", text(HomeScreen.tvX));
        assertEquals("10.0", text(HomeScreen.tvY));
        assertEquals("20.0", text(HomeScreen.tvXHor));
        assertEquals("10.0", text(HomeScreen.tvYHor));

        // y = sin 85 holds the phone upright and x = sin 5 leaves a 5-degree tilt: levelMode 2
        // shows one angle, zero-padded as "05.0", and fades llY to alpha 0.2.
        read(home, sin(5), sin(85), 0); // upright, right side 5 degrees up: the tube, one angle
        assertEquals(2, thread.levelMode);
        assertEquals("05.0", text(HomeScreen.tvX));
        assertEquals(0.2f, HomeScreen.llY.getAlpha(), 0.01f);

        // With x = sin 83 the phone lies on its left side: levelMode 3 shows the horizontal bottom
        // bar instead of the vertical one, and the 7-degree angle from y = -sin 7 goes to tvXHor.
        read(home, sin(83), -sin(7), 0); // on its left side: the rotated tube
        assertEquals(3, thread.levelMode);
        assertEquals(View.VISIBLE, HomeScreen.llBottomHor.getVisibility());
        assertEquals(View.GONE, HomeScreen.llBottom.getVisibility());
        assertEquals("07.0", text(HomeScreen.tvXHor));
    }

    /** A bubble past the rotated tube's ends jumps to where its own sensor, sensorY, drives it. */
    @Test
    public void bubbleLeavingTheRotatedTubeJumpsToItsSensorPosition() {
        HomeScreen home = start(0);
        LevelThread thread = home.levelView.thread;
        double[] sides = {1, -1}; // on its left side (levelMode 3), on its right side (levelMode 5)
        for (double side : sides) {
            // A positive x gives levelMode 3 and a negative x gives levelMode 5, both with the
            // same 7-degree tilt.
            read(home, side * sin(83), -sin(7), 0); // tilted 7 degrees
            assertEquals(side > 0 ? 3 : 5, thread.levelMode);
            thread.bubbleX = thread.rightBound;
            // Setting the last frame 1 ms back keeps the elapsed time in this run at about 1 ms,
            // so the bubble has almost no time to drift.
            thread.lastFrameMillis = System.currentTimeMillis() - 1;
            thread.run();
            // The target scales 7 of 45 degrees over half the inner width: with innerWidth 200 it
            // lies 7/45 × 100 ≈ 15.6 px from levelCenterX, to the right for side 1 and to the left
            // for side -1, within 1 px.
            assertEquals(thread.levelCenterX + side * 7 / 45.0 * thread.innerWidth / 2, thread.bubbleX, 1);
        }
    }

    @Test
    public void calibrationZeroesTheReadingSurvivesANewScreenAndResetClearsIt() {
        HomeScreen home = start(0);
        // After calibrating, the same 10 and 20 degree tilt reads "00.0" on both axes.
        home.calibrateButton.performClick();
        read(home, S10, S20, Z);
        assertEquals("00.0", text(HomeScreen.tvX));
        assertEquals("00.0", text(HomeScreen.tvY));

        // A new HomeScreen still reads zero, so the calibration outlasts the activity; the keys
        // checked below show it is kept in the activity's preferences.
        HomeScreen next = start(0);
        read(next, S10, S20, Z);
        assertEquals("00.0", text(HomeScreen.tvX));

        next.resetButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the reset dialog dismisses it, removes pitch.FLAT and roll.FLAT, and
        // brings back the raw 20 and 10 degree readings.
        dialog.findViewById(R.id.tv_reset).performClick();
        assertFalse(dialog.isShowing());
        SharedPreferences saved = next.getPreferences(Context.MODE_PRIVATE);
        assertFalse(saved.contains("pitch.FLAT") || saved.contains("roll.FLAT"));
        read(next, S10, S20, Z);
        assertEquals("20.0", text(HomeScreen.tvX));
        assertEquals("10.0", text(HomeScreen.tvY));
    }

    @Test
    public void eachModeHasItsTitleSoundKeyAndGuide() {
        String[] titles = {"Round Ruler", "Vertical Balance Ruler", "Horizontal Leveling"};
        String[] keys = {"round_ruler", "vertical_ruler", "horizontal_ruler"};
        Class<?>[] guides = {StepOneRoundGuideActivity.class, StepOneVerticalGuideActivity.class,
                StepOneHorizontalGuideActivity.class};
        for (int mode = 0; mode < 3; mode++) {
            HomeScreen home = start(mode);
            assertEquals(titles[mode], text(HomeScreen.tvTitleHome));
            // One click turns sound off: the mode's key is stored as false (its default is true,
            // so false means it was written), the horizontal bar's icon changes too, and a new
            // screen in the same mode starts silent.
            home.soundButton.performClick();
            assertFalse(PrefHelper.getBoolean(keys[mode], true));
            assertEquals(R.drawable.ic_un_sound, shadowOf(home.soundButtonHor.getDrawable()).getCreatedFromResId());
            assertFalse(start(mode).soundOn);
            // The guide button opens the first step of this mode's guide and finishes HomeScreen.
            home.guideButton.performClick();
            assertEquals(guides[mode].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void levelReadingBipsAtMostOncePerBipRateWhileSoundIsOn() throws InterruptedException {
        HomeScreen home = start(1);
        ShadowSoundPool pool = shadowOf(home.soundPool);
        // A 3-degree tilt plays no bip; the first exactly level reading plays one, and a second
        // one within bipRate plays none.
        post(acc, sin(3), sin(87), 0);
        assertFalse(pool.wasResourcePlayed(R.raw.bip));
        post(acc, 0, 1, 0);
        post(acc, 0, 1, 0);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.bip).size());
        // Sleeping bipRate ms lets the next level reading bip again, but sound is turned off
        // first, so no bip plays until sound is back on and the count reaches 2.
        Thread.sleep(home.bipRate); // the app times bips by the wall clock
        home.soundButton.performClick();
        post(acc, 0, 1, 0);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.bip).size());
        home.soundButton.performClick();
        post(acc, 0, 1, 0);
        assertEquals(2, pool.getResourcePlaybacks(R.raw.bip).size());
    }

    @Test
    public void lockIsSharedByBothButtonsAndEndsWithTheScreen() {
        ActivityController<HomeScreen> screen = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = screen.get();
        // The lock is the static HomeScreen.locked, so either button toggles it and both icons
        // follow.
        home.lockButton.performClick();
        assertTrue(HomeScreen.locked);
        assertIcon(R.drawable.lock_screen, home.lockButton, home.lockButtonHor);
        home.lockButtonHor.performClick();
        assertFalse(HomeScreen.locked);
        assertIcon(R.drawable.un_lock_screen, home.lockButton, home.lockButtonHor);
        home.lockButton.performClick();
        // Destroying the screen clears the lock that was left on.
        screen.pause().stop().destroy();
        assertFalse(HomeScreen.locked);
    }

    static void assertIcon(int id, ImageView... views) {
        for (ImageView view : views) {
            assertEquals(id, shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backOpensMainAndThemeBroadcastRecolours() {
        HomeScreen home = start(2);
        // In the default theme, mode 2's title is white.
        assertEquals(Color.WHITE, HomeScreen.tvTitleHome.getCurrentTextColor());
        PrefHelper.putBooleanRes(R.string.prefKey_enableLight, true);
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("change_theme"));
        // LocalBroadcastManager delivers through a main-looper handler, so idle(0) runs the
        // receiver, which recolours the title to #323232 under the light theme.
        idle(0);
        assertEquals(Color.parseColor("#323232"), HomeScreen.tvTitleHome.getCurrentTextColor());
        // Back opens MainActivity and finishes HomeScreen.
        home.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutAccelerometerSaysNotSupported() {
        // Removed before the start, so HomeScreen finds no accelerometer, shows the toast and sets
        // no listener on levelSensor.
        shadowOf(sensors).removeSensor(acc);
        HomeScreen home = start(1);
        assertEquals("Accelerometer not supported on this device", ShadowToast.getTextOfLatestToast());
        assertNull(home.levelSensor.listener);
    }

    /** The arrow is drawn while it holds the rotation (fill-after); hiding clears it and makes it invisible. */
    @Test
    public void compassArrowTurnsToAzimuthOnlyWhenEnabledAndFlat() {
        // mag is added only here; with it, the round level shows the compass.
        shadowOf(sensors).addSensor(mag);
        HomeScreen home = start(0); // with a magnetometer the round level turns the compass on
        read(home, 0, 0, 1);
        // Flat with gravity on z, the field's horizontal part points along -x, so north lies off
        // the left edge and the top edge faces east: azimuth 90.
        post(mag, -20, 0, -40); // top edge to the east
        assertEquals(90f, HomeScreen.arrowRotation, 0.5f);
        assertTrue(HomeScreen.arrowView.getAnimation() instanceof RotateAnimation);

        PrefHelper.putBooleanRes(R.string.prefKey_enableCompass, false);
        // With the compass disabled, flipping x puts north off the right edge; the rotation still
        // follows to 270, but the arrow is hidden.
        post(mag, 20, 0, -40);
        assertEquals(270f, HomeScreen.arrowRotation, 0.5f);
        assertHidden();

        PrefHelper.putBooleanRes(R.string.prefKey_enableCompass, true);
        post(mag, -20, 0, -40);
        assertTrue(HomeScreen.arrowView.getAnimation() instanceof RotateAnimation);
        // Upright, the arrow is hidden even though the compass is enabled.
        read(home, 0, 1, 0); // upright
        post(mag, -20, 0, -40);
        assertHidden();
    }

    static void assertHidden() {
        // Hiding leaves no animation on the arrow and makes it INVISIBLE.
        assertNull(HomeScreen.arrowView.getAnimation());
        assertEquals(View.INVISIBLE, HomeScreen.arrowView.getVisibility());
    }
}
