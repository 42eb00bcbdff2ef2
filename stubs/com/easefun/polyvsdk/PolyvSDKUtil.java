/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): its helper for logging exceptions.
 */
package com.easefun.polyvsdk;

public class PolyvSDKUtil {

    /**
     * The exception's text with its stack trace, then its causes. maxLines limits the stack lines
     * printed per exception; a negative value prints them all.
     */
    public static String getExceptionFullMessage(Throwable throwable, int maxLines) {
        StringBuilder sb = new StringBuilder();
        Throwable t = throwable;
        while (t != null) {
            if (t != throwable) {
                sb.append("Caused by: ");
            }
            sb.append(t.toString()).append('\n');
            StackTraceElement[] trace = t.getStackTrace();
            int n = maxLines < 0 ? trace.length : Math.min(maxLines, trace.length);
            for (int i = 0; i < n; i++) {
                sb.append("\tat ").append(trace[i]).append('\n');
            }
            t = t.getCause() == t ? null : t.getCause();
        }
        return sb.toString();
    }
}
