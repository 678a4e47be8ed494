/*
 * Tests that ActionClickListener turns accelerometer gravity into a motion mode plus pitch, roll
 * and balance angles in degrees, handed to its listener. They also test that a calibrate request
 * turns the next reading into that mode's zero and saves it. setUp resets the static fields and
 * captures each listener call into the fields below, and assertReading compares against them.
 */
package level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;

import com.dalledor.leveltool.ruler.activity.HomeScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import motion.MotionMode;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    final ActionClickListener level = new ActionClickListener();
    MotionMode mode;
    float pitch, roll, balance;

    @Before
    public void setUp() {
        // Static fields outlive a test, so each test starts from the same static state.
        HomeScreen.checkIntent = 1;
        ActionClickListener.instance = null;
        level.listener = (m, p, r, b) -> {
            mode = m;
            pitch = p;
            roll = r;
            balance = b;
        };
    }

    /**
     * The three values are gravity components along x, y and z, given as a unit vector.
     */
    void read(double x, double y, double z) {
        level.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{(float) x, (float) y, (float) z}).build());
    }

    static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    /**
     * The angles match to within 0.01 degrees.
     */
    void assertReading(MotionMode m, float p, float r, float b) {
        assertEquals(m, mode);
        assertEquals(p, pitch, 0.01f);
        assertEquals(r, roll, 0.01f);
        assertEquals(b, balance, 0.01f);
    }

    /** Gravity picks the mode; the tube angle is positive when the user's right side is up, however the phone is turned. */
    @Test
    public void modeAndAnglesFromGravity() {
        // With x = sin 10° and y = sin 20°, pitch comes out as 20 and roll as 10, so pitch follows
        // y and roll follows x.
        read(sin(10), sin(20), Math.sqrt(1 - sin(10) * sin(10) - sin(20) * sin(20)));
        assertReading(MotionMode.FLAT, 20, 10, 0);
        read(0, 0, -1); // face down
        assertEquals(MotionMode.FLAT, mode);
        // c = sin 85° = cos 5°, so each pair is gravity tilted 5° off one of the four phone edges,
        // and balance reads 5 in every case.
        double s = sin(5), c = sin(85);
        double[][] tubes = {{s, c}, {-s, -c}, {c, -s}, {-c, s}};
        MotionMode[] modes = {MotionMode.UPRIGHT, MotionMode.UPSIDE_DOWN, MotionMode.TURNED_LEFT, MotionMode.TURNED_RIGHT};
        for (int i = 0; i < 4; i++) {
            read(tubes[i][0], tubes[i][1], 0);
            assertEquals(modes[i], mode);
            assertEquals(5f, balance, 0.01f);
        }
    }

    /** A calibrate request makes the next reading its mode's zero, saved; other modes keep theirs. */
    @Test
    public void calibrationIsTakenOnceAndKeptPerMode() {
        // A HomeScreen is built because its preferences hold the saved zeros.
        HomeScreen.instance = Robolectric.buildActivity(HomeScreen.class).setup().get();
        SharedPreferences saved = HomeScreen.instance.getPreferences(Context.MODE_PRIVATE);
        level.customClicked = true;
        read(sin(10), sin(20), Math.sqrt(1 - sin(10) * sin(10) - sin(20) * sin(20)));
        assertReading(MotionMode.FLAT, 0, 0, 0);
        assertEquals(20f, saved.getFloat("pitch.FLAT", 0), 0.01f);
        assertEquals(10f, saved.getFloat("roll.FLAT", 0), 0.01f);

        // A level phone now reads minus the stored zeros: 0 − 20 and 0 − 10.
        read(0, 0, 1);
        assertReading(MotionMode.FLAT, -20, -10, 0);
        // Only FLAT was calibrated, so UPRIGHT reports raw angles and saves no zero.
        read(sin(5), sin(85), 0);
        assertReading(MotionMode.UPRIGHT, 85, 5, 5);
        assertFalse(saved.contains("balance.UPRIGHT"));
    }
}
