package config;

/**
 * Settings shared across screens for the life of the process.
 */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    /**
     * Where a guide was opened from: 1 is HomeScreen, which back and done return to; any other
     * value returns to MainActivity.
     */
    public int startScreenMode;

    public static AppSettings getInstance() {
        return INSTANCE;
    }
}
