/*
 * Stand-in for the Polyv player SDK's PolyvSDKUtil (the SDK is not served): an exception as text.
 */
package com.easefun.polyvsdk;

public class PolyvSDKUtil {

    /** The exception and its stack, at most maxLines frames; -1 for all of them. */
    public static String getExceptionFullMessage(Throwable e, int maxLines) {
        StringBuilder sb = new StringBuilder(String.valueOf(e));
        StackTraceElement[] stack = e.getStackTrace();
        for (int i = 0; i < stack.length && (maxLines < 0 || i < maxLines); i++) {
            sb.append("\n\tat ").append(stack[i]);
        }
        return sb.toString();
    }
}
