package app.scheduler;

/**
 * Settings read by every task at run time.
 */
public final class SchedulerConfig {
    /**
     * Volatile so a change reaches worker threads at their next run.
     */
    public static volatile LooperChecks.Detector looperDetector = LooperChecks.Detector.CLEAR;

    private SchedulerConfig() {
    }
}
