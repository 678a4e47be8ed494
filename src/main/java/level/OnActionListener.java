package level;

import motion.MotionMode;

/**
 * Receives each level reading of ActionClickListener.
 */
public interface OnActionListener {
    /**
     * @param mode    how the device is held
     * @param pitch   tilt of the top edge in degrees, up is positive
     * @param roll    tilt of the right edge in degrees, up is positive
     * @param balance the tube angle in degrees when upright or turned, the user's right side up is
     *                positive; 0 when lying flat
     *                <p>
     *                Each value is less the calibration saved for the mode.
     */
    void onOrientationChanged(MotionMode mode, float pitch, float roll, float balance);
}
