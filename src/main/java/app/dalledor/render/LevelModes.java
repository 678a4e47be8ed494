package app.dalledor.render;

/**
 * Helpers of the level drawing (levelMode 1 to 5, as MotionMode's ordinal + 1).
 */
public final class LevelModes {
    private LevelModes() {
    }

    /**
     * Direction of the level's x axis along the sensor axis that drives the bubble: -1 where the
     * canvas is turned by -90 degrees (levelMode 5), so that its x axis points up the screen;
     * +1 otherwise.
     */
    public static int bubbleDirection(int levelMode) {
        return levelMode == 5 ? -1 : 1;
    }

    /**
     * Canvas rotation in degrees for the turned modes: 90 for levelMode 3 (top edge to the left),
     * -90 for levelMode 5 (top edge to the right), 0 otherwise.
     */
    public static int canvasRotation(int levelMode) {
        if (levelMode == 3) {
            return 90;
        }
        if (levelMode == 5) {
            return -90;
        }
        return 0;
    }
}
