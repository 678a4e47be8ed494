package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The compass: from the accelerometer and the magnetometer it works out the azimuth and hands it
 * to callback. HomeScreen registers it for both sensors.
 */
public class OrientationListener implements SensorEventListener {
    /**
     * Receives the compass reading.
     */
    public interface Listener {
        /**
         * @param azimuth degrees from magnetic north, clockwise, 0 to 360
         */
        void onNewAzimuth(float azimuth);
    }

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public Listener callback;

    /**
     * The last reading of each sensor; null until it has read once.
     */
    public float[] gravity, geomagnetic;

    public OrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity == null || geomagnetic == null || callback == null) {
            return;
        }
        float[] rotation = new float[9];
        // False when the readings give no direction, e.g. in free fall.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        callback.onNewAzimuth(azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
