// Stand-in for Firebase Remote Config (no Remote Config server here): see the class comment.
package ja;

/**
 * Stand-in for Firebase Remote Config's settings: only the minimum fetch interval.
 */
public final class j_2 {
    /** Minimum fetch interval in seconds. */
    public final long a;

    public j_2(a_2 builder) {
        this.a = builder.a;
    }

    /** Stand-in for the settings builder. */
    public static final class a_2 {
        /** Minimum fetch interval in seconds; 12 hours unless set. */
        public long a = 43200L;
    }
}
