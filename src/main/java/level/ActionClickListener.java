package level;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dalledor.leveltool.ruler.activity.HomeScreen;

import java.util.Arrays;

import motion.MotionMode;

/**
 * Accelerometer listener of the level screen. Each reading gives the way the device is held and
 * its pitch, roll and balance in degrees, less the calibration saved for that mode, and goes to
 * listener. HomeScreen keeps one instance for the process, loads the saved calibration into the
 * arrays and registers it in onResume.
 */
public class ActionClickListener implements SensorEventListener {
    public static ActionClickListener instance;

    /**
     * Whether the device has an accelerometer; null until HomeScreen has checked.
     */
    public Boolean supported;
    public SensorManager sensorManager;
    /**
     * Set while registered with sensorManager.
     */
    public boolean running;
    /**
     * A calibrate request taken up: the reading being handled becomes the zero of its mode.
     */
    public boolean calibrating;
    /**
     * Set by the calibrate buttons; the next reading takes it up.
     */
    public boolean customClicked;

    /**
     * The zero of each mode, indexed by the MotionMode ordinal.
     */
    public float[] calibratedPitch = new float[MotionMode.values().length];
    public float[] calibratedRoll = new float[MotionMode.values().length];
    public float[] calibratedBalance = new float[MotionMode.values().length];

    public OnActionListener listener;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (customClicked) {
            customClicked = false;
            calibrating = true;
        }

        // The accelerometer reads the reaction to gravity: the axis pointing up reads +g.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        MotionMode mode;
        if (Math.abs(z) > Math.abs(x) && Math.abs(z) > Math.abs(y)) {
            mode = MotionMode.FLAT;
        } else if (Math.abs(y) >= Math.abs(x)) {
            mode = y > 0 ? MotionMode.UPRIGHT : MotionMode.UPSIDE_DOWN;
        } else {
            mode = x > 0 ? MotionMode.TURNED_LEFT : MotionMode.TURNED_RIGHT;
        }

        // Elevation of the top edge and of the right edge above the horizontal.
        float pitch = degrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        float roll = degrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        // The tube angle: how far up is from the user's up, toward the user's right.
        float balance;
        switch (mode) {
            case UPRIGHT:
                balance = degrees(Math.atan2(x, y));
                break;
            case UPSIDE_DOWN:
                balance = degrees(Math.atan2(-x, -y));
                break;
            case TURNED_LEFT:
                balance = degrees(Math.atan2(-y, x));
                break;
            case TURNED_RIGHT:
                balance = degrees(Math.atan2(y, -x));
                break;
            default:
                balance = 0;
                break;
        }

        int i = mode.ordinal();
        if (calibrating) {
            calibrating = false;
            calibratedPitch[i] = pitch;
            calibratedRoll[i] = roll;
            calibratedBalance[i] = balance;
            HomeScreen.instance.getPreferences(Context.MODE_PRIVATE).edit()
                    .putFloat("pitch." + mode, pitch)
                    .putFloat("roll." + mode, roll)
                    .putFloat("balance." + mode, balance)
                    .apply();
        }

        if (listener != null) {
            listener.onOrientationChanged(mode, pitch - calibratedPitch[i], roll - calibratedRoll[i],
                    balance - calibratedBalance[i]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Drops the calibration of every mode, in memory and in HomeScreen's preferences (the file its
     * getPreferences opens), through any of the app's contexts.
     */
    public void resetCalibration(Context context) {
        Arrays.fill(calibratedPitch, 0.0F);
        Arrays.fill(calibratedRoll, 0.0F);
        Arrays.fill(calibratedBalance, 0.0F);
        SharedPreferences.Editor editor = context.getSharedPreferences("activity.HomeScreen", Context.MODE_PRIVATE).edit();
        for (MotionMode mode : MotionMode.values()) {
            editor.remove("pitch." + mode);
            editor.remove("roll." + mode);
            editor.remove("balance." + mode);
        }
        editor.apply();
    }

    private static float degrees(double radians) {
        return (float) Math.toDegrees(radians);
    }
}
