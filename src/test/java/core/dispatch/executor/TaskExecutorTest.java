/*
 * Tests the executor end to end with a single worker: one-shot timing and results, ordering by
 * trigger time, the two periodic modes, cancellation, shutdown and failure. Each test waits on
 * WatchedExecutor.next for a finished run before reading the task's state, times or tracer events.
 * Robolectric's clock is moved forward inside a body to get exact durations.
 */
package core.dispatch.executor;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import app.scheduler.TaskState;
import app.scheduler.task.ScheduledTask;

public class TaskExecutorTest extends ExecutorTestBase {

    @Test
    public void oneShotCallableRunsOnceWhenDueAndEndsComplete() throws Exception {
        WatchedExecutor executor = executor(1);
        AtomicInteger calls = new AtomicInteger();
        long start = System.nanoTime();
        // The returned future is the ScheduledTask itself, so its state and times can be read.
        ScheduledTask<Long> task = (ScheduledTask<Long>) executor.schedule(new KeyedCall<>("oneshot", () -> {
            calls.incrementAndGet();
            // Advances Robolectric's clock by 30 ms inside the run, so the test can expect both
            // recorded times to be exactly 30.
            ShadowSystemClock.advanceBy(Duration.ofMillis(30));
            return System.nanoTime();
        }), 50, MILLISECONDS);

        // The value is nanoTime read inside the body, so a result at least 50 ms after start shows
        // that the delay was kept.
        assertTrue(task.get(5, SECONDS) - start >= MILLISECONDS.toNanos(50));
        // get can return before afterExecute runs, so the test waits for the run record before
        // checking the state.
        executor.next();
        assertEquals(TaskState.COMPLETE, task.getState());
        assertArrayEquals(new long[]{30, 30}, task.getTimes());
        assertEquals(1, calls.get());
        // No second run within 50 ms: a one-shot task is not put back.
        assertNull(executor.poll(50));
    }

    @Test
    public void earlierTriggerRunsFirstAndEqualTriggersKeepScheduleOrder() throws Exception {
        WatchedExecutor executor = executor(1);
        CountDownLatch release = new CountDownLatch(1);
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        // Blocks the single worker so that both following tasks are queued before either can run.
        executor.schedule(() -> release.await(5, SECONDS), 0, MILLISECONDS);
        executor.schedule(() -> order.add("late"), 0, MILLISECONDS);
        // Scheduled after "late" but triggered one second in the past, so it sorts first.
        executor.schedule(() -> order.add("early"), -1, SECONDS);
        release.countDown();
        for (int i = 0; i < 3; i++) {
            executor.next();
        }
        assertEquals(List.of("early", "late"), order);

        // Equal triggers of 0: the task made first compares lower, which keeps schedule order.
        ScheduledTask<Void> first = new ScheduledTask<>(() -> { }, 0L, 0, false);
        ScheduledTask<Void> second = new ScheduledTask<>(() -> { }, 0L, 0, false);
        assertTrue(first.compareTo(second) < 0);
        assertTrue(second.compareTo(first) > 0);
    }

    @Test
    public void fixedRateCountsFromPreviousTriggerFixedDelayFromEndOfRun() throws Exception {
        WatchedExecutor executor = executor(1);
        // A -30 minute start puts the trigger 30 minutes in the past, so it runs at once; fixed
        // rate sets the next trigger to that trigger plus 60 minutes, 30 minutes from now, while
        // fixed delay counts 60 minutes from the end of the run.
        ScheduledTask<?> rate = (ScheduledTask<?>) executor.scheduleAtFixedRate(() -> { }, -30, 60, MINUTES);
        executor.next();
        ScheduledTask<?> delay = (ScheduledTask<?>) executor.scheduleWithFixedDelay(() -> { }, -30, 60, MINUTES);
        executor.next();

        assertTrue(executor.getQueue().contains(rate) && executor.getQueue().contains(delay));
        // The ranges allow for time spent since each run ended.
        assertTrue(rate.getDelay(MINUTES) >= 29 && rate.getDelay(MINUTES) < 30);
        assertTrue(delay.getDelay(MINUTES) >= 59 && delay.getDelay(MINUTES) < 60);
        assertEquals(TaskState.COMPLETE, rate.getState());
    }

    @Test
    public void periodicRepeatsUntilCancelledAndAThrowingRunEndsTheChain() throws Exception {
        WatchedExecutor executor = executor(1);
        AtomicInteger runs = new AtomicInteger();
        CompletableFuture<ScheduledTask<?>> self = new CompletableFuture<>();
        // The body cancels its own task on the third run; the CompletableFuture hands it that
        // task, which exists only after scheduleWithFixedDelay returns.
        self.complete((ScheduledTask<?>) executor.scheduleWithFixedDelay(() -> {
            if (runs.incrementAndGet() == 3) {
                self.join().cancel(false);
            }
        }, 0, 1, MILLISECONDS));
        for (int i = 0; i < 3; i++) {
            executor.next();
        }
        // No fourth run within 100 ms although the period is 1 ms.
        assertNull(executor.poll(100));
        assertEquals(3, runs.get());
        assertEquals(TaskState.CANCEL, self.join().getState());
        assertFalse(executor.getQueue().contains(self.join()));

        IllegalStateException boom = new IllegalStateException("boom");
        // A periodic run that throws is not put back and the task ends in ERROR.
        ScheduledTask<?> failing = (ScheduledTask<?>) executor.scheduleAtFixedRate(() -> {
            throw boom;
        }, 0, 1, MILLISECONDS);
        assertSame(boom, executor.next().thrown());
        assertNull(executor.poll(100));
        assertEquals(TaskState.ERROR, failing.getState());
        assertFalse(executor.getQueue().contains(failing));
    }

    @Test
    public void cancelDropsAQueuedTaskOnceAndLeavesADoneTask() throws Exception {
        WatchedExecutor executor = executor(1);
        // An hour away, so still queued when cancelled.
        ScheduledTask<?> queued = (ScheduledTask<?>) executor.schedule(new Job("cancel.queued", true, () -> { }), 1, HOURS);
        assertTrue(queued.cancel(false));
        assertEquals(TaskState.CANCEL, queued.getState());
        assertFalse(executor.getQueue().contains(queued));
        // A second cancel returns false, and the tracer holds a single cancelled event.
        assertFalse(queued.cancel(false));
        assertEquals(List.of("enqueued CREATED", "cancelled CANCEL"), tracer.of("cancel.queued"));

        ScheduledTask<?> done = (ScheduledTask<?>) executor.schedule(new Job("cancel.done", true, () -> { }), 0, MILLISECONDS);
        executor.next();
        // A completed task cannot be cancelled, even with interruption, and keeps COMPLETE.
        assertFalse(done.cancel(true));
        assertEquals(TaskState.COMPLETE, done.getState());
        assertFalse(tracer.of("cancel.done").contains("cancelled CANCEL"));
    }

    @Test
    public void shutdownCancelsPeriodicAndDueTasksAndRefusesNewOnes() throws Exception {
        WatchedExecutor executor = executor(1);
        AtomicInteger runs = new AtomicInteger();
        // Runs once straight away, then waits an hour.
        ScheduledTask<?> periodic = (ScheduledTask<?>) executor.scheduleAtFixedRate(runs::incrementAndGet, 0, 1, HOURS);
        executor.next();
        // Due in 50 ms, so still queued when shutdown is called.
        ScheduledTask<?> due = (ScheduledTask<?>) executor.schedule(new Job("shutdown.due", true, runs::incrementAndGet), 50, MILLISECONDS);
        executor.shutdown();

        assertTrue(executor.awaitTermination(5, SECONDS));
        // Only the periodic task's first run happened; neither its repeat nor the due job ran.
        assertEquals(1, runs.get());
        assertTrue(periodic.isCancelled() && due.isCancelled());
        assertEquals(TaskState.CANCEL, due.getState());
        // started RUNNING comes before cancelled CANCEL while runs stays 1, so the due task was
        // started after shutdown and cancelled before its body ran.
        assertEquals(List.of("enqueued CREATED", "started RUNNING", "cancelled CANCEL"), tracer.of("shutdown.due"));
        // After shutdown a new schedule goes to the default rejection handler, which throws.
        assertThrows(RejectedExecutionException.class, () -> executor.schedule(() -> { }, 0, MILLISECONDS));
    }

    @Test
    public void failingTaskEndsErrorAndItsErrorReachesFutureLogListenerAndWorker() throws Exception {
        WatchedExecutor executor = executor(1);
        IllegalStateException boom = new IllegalStateException("boom");
        ScheduledTask<?> task = (ScheduledTask<?>) executor.schedule(new KeyedCall<>("failing", () -> {
            throw boom;
        }), 0, MILLISECONDS);

        assertSame(boom, executor.next().thrown());
        assertSame(boom, assertThrows(ExecutionException.class, () -> task.get(5, SECONDS)).getCause());
        assertEquals(TaskState.ERROR, task.getState());
        // A failed run records no times; both stay zero.
        assertArrayEquals(new long[2], task.getTimes());
        assertEquals(List.of("enqueued CREATED", "started RUNNING", "error ERROR"), tracer.of("failing"));
        // TaskLog writes the error at ERROR level with the same throwable attached.
        assertTrue(log("failing").stream().anyMatch(item -> item.type == Log.ERROR && item.throwable == boom));

        Exception checked = new Exception("checked");
        // A checked exception cannot leave run as it is, so the worker sees an Error whose cause
        // is the original exception.
        executor.schedule(new KeyedCall<>("failing.checked", () -> {
            throw checked;
        }), 0, MILLISECONDS);
        Throwable thrown = executor.next().thrown();
        assertTrue(thrown instanceof Error);
        assertSame(checked, thrown.getCause());
    }
}
