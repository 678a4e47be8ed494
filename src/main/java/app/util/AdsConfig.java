package app.util;

/**
 * Ad state shared for the life of the process.
 */
public final class AdsConfig {
    public static boolean enabled = true;
    /**
     * When the splash started, in milliseconds; interstitials wait for an interval from it.
     */
    public static long appStartTime;
    /**
     * Set once that interval has passed.
     */
    public static boolean interstitialUnlocked;
}
