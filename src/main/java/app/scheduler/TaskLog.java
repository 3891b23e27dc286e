package app.scheduler;

import android.util.Log;

/**
 * Writes a task's state changes, errors and deferrals to Android's log, one line each.
 */
public final class TaskLog {
    private static final String TAG = "TaskLog";
    /**
     * One shared instance, since the class holds no state.
     */
    public static final TaskLog logger = new TaskLog();

    private TaskLog() {
    }

    /**
     * The meaning of first and second depends on the state: the trigger delay in nanoseconds when
     * CREATED, the start uptime and thread time when RUNNING, the run's wall and thread durations
     * when COMPLETE. Untracked tasks are logged at debug level.
     */
    public void logState(String key, int hash, TaskState state, long first, long second, String executorName, boolean tracked) {
        // The state name is the first word of the line, and TracingAndLogTest splits on it; the
        // hash is printed in hex.
        Log.println(tracked ? Log.INFO : Log.DEBUG, TAG,
                state + " " + key + "@" + Integer.toHexString(hash) + " [" + first + ", " + second + "] on '" + executorName + "'");
    }

    public void logError(String key, int hash, Throwable error) {
        // The throwable is passed to the log entry itself, not only its message.
        Log.e(TAG, "ERROR " + key + "@" + Integer.toHexString(hash), error);
    }

    public void logDeferred(String key, int hash, String label, long delayNanos, String executorName) {
        Log.i(TAG, "DEFERRED " + key + "@" + Integer.toHexString(hash) + " by '" + label + "' for " + delayNanos + "ns on '" + executorName + "'");
    }
}
