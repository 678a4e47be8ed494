package motion;

/**
 * How the device is held. The order is LevelThread's level modes: levelMode is ordinal() + 1.
 * The string form (the name) is part of the calibration keys, e.g. "pitch.FLAT".
 */
public enum MotionMode {
    /** Lying flat, screen up or down: the round level (levelMode 1). */
    FLAT,
    /** Standing upright in portrait: the tube across the screen (levelMode 2). */
    UPRIGHT,
    /** Turned a quarter left, top edge pointing left: the tube drawn rotated by 90 degrees (levelMode 3). */
    TURNED_LEFT,
    /** Standing upright in portrait, upside down (levelMode 4). */
    UPSIDE_DOWN,
    /** Turned a quarter right, top edge pointing right: the tube drawn rotated by -90 degrees (levelMode 5). */
    TURNED_RIGHT;

    /**
     * The ordinal of the mode LevelThread numbers levelMode (1 to 5).
     */
    public static int ordinal(int levelMode) {
        return levelMode - 1;
    }
}
