/*
 * Shared setup for the executor tests, whose static settings are shared by every test.
 * WatchedExecutor passes each finished run through a blocking queue, so a test calls next() to
 * wait for a run instead of sleeping, and poll to show that none came. Job and KeyedCall give
 * their bodies a fixed key, and both RecordingTracer.of and log() pick out one task's events by
 * that key. Every executor a test needs comes from executor(), which is what lets restore shut
 * them all down.
 */
package core.dispatch.executor;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.scheduler.LooperChecks;
import app.scheduler.SchedulerConfig;
import app.scheduler.monitor.Tracing;
import app.scheduler.task.BaseFutureTask;
import app.scheduler.task.Keyed;
import app.scheduler.task.ScheduledTask;
import core.dispatch.trace.TaskTracer;

/**
 * Runs each test with a recording tracer set on Tracing.tracer, and restores the static settings
 * and shuts the executors down afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ExecutorTestBase {
    /**
     * JUnit makes a new instance for each test, so recorded events never carry over between tests.
     */
    protected final RecordingTracer tracer = new RecordingTracer();
    private final List<TaskExecutor> executors = new ArrayList<>();
    private LooperChecks.Detector detector;

    @Before
    public void setTracer() {
        // Saved before the test runs, so a test that changes the detector cannot leak its choice
        // into later tests.
        detector = SchedulerConfig.looperDetector;
        Tracing.tracer = tracer;
    }

    @After
    public void restore() {
        Tracing.tracer = null;
        SchedulerConfig.looperDetector = detector;
        // shutdownNow interrupts busy workers and drops queued tasks, such as the hour-long
        // schedules some tests leave behind.
        executors.forEach(TaskExecutor::shutdownNow);
    }

    protected WatchedExecutor executor(int threads) {
        WatchedExecutor executor = new WatchedExecutor(threads);
        executors.add(executor);
        return executor;
    }

    /** The TaskLog lines that name the key. */
    protected static List<ShadowLog.LogItem> log(String key) {
        // Matches on message text, so a key that starts another key, such as "failing" and
        // "failing.checked", matches lines of both.
        return ShadowLog.getLogsForTag("TaskLog").stream().filter(item -> item.msg.contains(key)).collect(Collectors.toList());
    }

    /** What a worker thread saw once ScheduledTask.run returned or threw. */
    record Run(Runnable task, Throwable thrown, boolean looperLeft) {
    }

    /** A TaskExecutor that reports every finished run through the pool's afterExecute hook. */
    static class WatchedExecutor extends TaskExecutor {
        private final BlockingQueue<Run> runs = new LinkedBlockingQueue<>();

        WatchedExecutor(int threads) {
            super("watched", threads);
        }

        @Override
        protected void afterExecute(Runnable task, Throwable thrown) {
            // Runs on the worker right after the task, so myLooper shows the Looper the task left
            // on that thread, and thrown is whatever escaped run.
            runs.add(new Run(task, thrown, Looper.myLooper() != null));
        }

        Run next() throws InterruptedException {
            // A run that never finishes fails the test after five seconds instead of hanging it.
            Run run = runs.poll(5, TimeUnit.SECONDS);
            assertNotNull("no run finished", run);
            return run;
        }

        Run poll(long millis) throws InterruptedException {
            // Returns null when nothing finished in time, which tests use to show that no further
            // run happened.
            return runs.poll(millis, TimeUnit.MILLISECONDS);
        }
    }

    /** Records each event as "event STATE", by the task's key. */
    static class RecordingTracer implements TaskTracer {
        /**
         * Each entry is {key, "event STATE"}; worker threads write it and the test thread reads it
         * under the same lock.
         */
        private final List<String[]> events = new ArrayList<>();

        synchronized List<String> of(String key) {
            // Keeps recording order, so a test can compare a task's whole event sequence.
            return events.stream().filter(e -> e[0].equals(key)).map(e -> e[1]).collect(Collectors.toList());
        }

        private synchronized void record(String event, ScheduledTask task) {
            // The state is read when the listener is called, so the string shows the state at that
            // event.
            events.add(new String[]{task.getKey(), event + " " + task.getState()});
        }

        @Override
        public void onEnqueued(ScheduledTask task) {
            record("enqueued", task);
        }

        @Override
        public void onStarted(ScheduledTask task) {
            record("started", task);
        }

        @Override
        public void onCompleted(ScheduledTask task, long threadTime, long wallTime) {
            record("completed", task);
        }

        @Override
        public void onCancelled(ScheduledTask task) {
            record("cancelled", task);
        }

        @Override
        public void onError(ScheduledTask task) {
            record("error", task);
        }

        @Override
        public void onDeferred(ScheduledTask task) {
            record("deferred", task);
        }

        @Override
        public void onRejected(ScheduledTask task) {
            record("rejected", task);
        }
    }

    /** A keyed Callable. */
    static class KeyedCall<V> implements Callable<V>, Keyed {
        private final String key;
        private final Callable<V> body;

        KeyedCall(String key, Callable<V> body) {
            this.key = key;
            this.body = body;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public V call() throws Exception {
            // Exceptions pass through unchanged, so tests can check that the same instance reaches
            // the future and the worker.
            return body.call();
        }
    }

    /** A BaseFutureTask with a given key, body and logging flag. */
    static class Job extends BaseFutureTask {
        private final String key;
        private final Runnable body;
        private final boolean logging;

        /**
         * logging false makes the executor treat the job as untracked.
         */
        Job(String key, boolean logging, Runnable body) {
            this.key = key;
            this.body = body;
            this.logging = logging;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean isLogging() {
            return logging;
        }

        @Override
        public void run() {
            body.run();
        }
    }
}
