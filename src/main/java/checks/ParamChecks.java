package checks;

/**
 * Null checks in the form Kotlin puts on non-null parameters.
 */
public class ParamChecks {

    /**
     * Throws NullPointerException, with Kotlin's message naming the calling method and the
     * parameter, when value is null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
        }
    }
}
