package app.scheduler;

import android.util.Log;

/**
 * What to do with a worker thread that prepared a Looper during a task.
 */
public final class LooperChecks {
    private LooperChecks() {
    }

    public enum Detector {
        /** No check. */
        OFF,
        /** Logs the thread and the task's key. */
        REPORT,
        /** Reports, then clears the thread's Looper. */
        CLEAR,
        /** Reports, then fails the run with an error. */
        THROW;

        public boolean isEnabled() {
            // Any mode other than OFF runs the check; per the constant descriptions, CLEAR and
            // THROW also report.
            return this != OFF;
        }

        public void report(Thread thread, String key) {
            // Logged under the LooperChecks tag with the task's key, which LooperCheckTest
            // searches for.
            Log.w("LooperChecks", "thread " + thread.getName() + " prepared a Looper in task " + key);
        }

        public boolean shouldClear() {
            return this == CLEAR;
        }

        public boolean shouldThrow() {
            return this == THROW;
        }
    }
}
