/*
 * Takes a stack trace array and returns a filtered array.
 */
package app.profile;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
