/*
 * Builds the text of trace log lines and keeps no state. Each builder names a class by its simple
 * name, adds the method or constructor with its parameters, result, stack or debug value, and
 * prepends getThreadPrefix so each line can be tied to the thread that produced it. Null parameter
 * elements, results and messages print as "null" instead of failing.
 */
package com.bralatec.mib.local.interfaces;

public class LoggerMessages {

    /**
     * The newlines on both sides put the header on its own line; a thread named 'main' with id 1
     * gives "\nThread 'main' (ID1):\n".
     */
    public static final String getThreadPrefix() {
        Thread t = Thread.currentThread();
        return "\nThread '" + t.getName() + "' (ID" + t.getId() + "):\n";
    }

    /**
     * All parameters stay on one line, each led by two spaces and followed by a comma except the
     * last, so {"a", null} gives "  a,   null". The array itself must not be null, because its
     * length is read.
     */
    public static final String enterConstructor(Class cl, Object[] parameters) {
        String res = "Enter constructor class '"
                + cl.getSimpleName() + "', parameters: ";
        for (int i = 0; i < parameters.length; ++i) {
            res += "  " + (parameters[i] == null ? "null" : parameters[i].toString());
            if (i < parameters.length - 1) {
                res += ", ";
            }
        }
        return getThreadPrefix() + res;
    }

    public static final String exitConstructor(Class cl) {
        return getThreadPrefix() + "Exit constructor class '"
                + cl.getSimpleName() + "'";
    }

    /**
     * This uses the same loop as enterConstructor but joins with newlines, so each parameter sits
     * on its own indented line and no newline follows the last.
     */
    public static final String enterMethod(Class cl, String method,
            Object[] parameters) {
        String res = "Enter method '"
                + cl.getSimpleName() + "." + method + "', parameters:\n";
        for (int i = 0; i < parameters.length; ++i) {
            res += "  " + (parameters[i] == null ? "null" : parameters[i].toString());
            if (i < parameters.length - 1) {
                res += "\n";
            }
        }
        return getThreadPrefix() + res;
    }

    public static final String exitMethod(Class cl, String method) {
        return getThreadPrefix() + "Exit method '"
                + cl.getSimpleName() + "." + method + "'";
    }

    public static final String exitMethod(Class cl, String method, Object result) {
        return getThreadPrefix() + "Exit method '"
                + cl.getSimpleName() + "." + method + "', result is:\n  "
                + (result == null ? "null" : result.toString());
    }

    /**
     * Each stack frame becomes one indented line, top frame first. getLineNumber is negative when
     * the line is unknown and is printed as is.
     */
    public static final String exception(Class cl, String method,
            Throwable exception) {
        String res = "Exception in main method '"
                + cl.getSimpleName() + "." + method + "', Message: "
                + exception.getLocalizedMessage() + "\n";
        StackTraceElement[] stes = exception.getStackTrace();
        for (StackTraceElement ste : stes) {
            res += "  " + (ste.isNativeMethod() ? "native " : "")
                    + ste.getClassName() + "." + ste.getMethodName() + " (Line: "
                    + ste.getLineNumber() + ")\n";
        }
        return getThreadPrefix() + res;
    }

    public static final String debugMessage(Class cl, String method,
            String message) {
        return getThreadPrefix() + "Debug message in method '"
                + cl.getSimpleName() + "." + method + "' is:\n  " + message;
    }

    /**
     * Unlike the other builders, obj is dereferenced directly, so it must not be null.
     */
    public static final String debugObject(Class cl, String method, String field,
            Object obj) {
        return getThreadPrefix() + "Debug object '" + field + "' in method '"
                + cl.getSimpleName() + "." + method + "' is:\n  "
                + obj.toString();
    }
}
