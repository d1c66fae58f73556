// Stand-in for the Kotlin runtime's exception helper (obfuscated runtime code; not served under this name).
package runtime;

/**
 * Trims a throwable's stack trace so it starts at the caller of the named class.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * Drops the frames up to and including the last one of className.
     */
    public static Throwable sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
