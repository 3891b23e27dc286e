/*
 * Tests how a task's key is checked against TaskRegistries.DEFAULT before its body runs: a held
 * key makes the task wait until the hold ends, and a refused key ends the task in THROW without
 * running it.
 */
package core.dispatch.executor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

import app.scheduler.TaskState;
import app.scheduler.task.ScheduledTask;
import core.dispatch.info.TaskInfo;
import core.dispatch.info.TaskRegistries;

public class TaskRegistryTest extends ExecutorTestBase {

    @Test
    public void heldKeyWaitsThenRunsAfterTheHold() throws Exception {
        // A 300 ms hold counted from now; its label "warm-up" appears in the deferral log line.
        TaskRegistries.DEFAULT.register(new TaskInfo("gate.held", "warm-up", 300));
        long start = System.nanoTime();
        WatchedExecutor executor = executor(1);
        ScheduledTask<Long> task = (ScheduledTask<Long>) executor.schedule(new KeyedCall<>("gate.held", System::nanoTime), 0, MILLISECONDS);

        // The first finished run is the deferred attempt, before the hold ends.
        executor.next();
        assertTrue(log("gate.held").stream().anyMatch(item -> item.msg.contains("warm-up")));

        // The body returns nanoTime, so a result at least 300 ms after start shows that the hold
        // was kept.
        assertTrue(task.get(5, SECONDS) - start >= MILLISECONDS.toNanos(300));
        executor.next();
        assertEquals(TaskState.COMPLETE, task.getState());
        assertEquals(List.of("enqueued CREATED", "deferred WAITING", "started RUNNING", "completed COMPLETE"), tracer.of("gate.held"));
    }

    @Test
    public void refusedKeyEndsThrowWithoutRunning() throws Exception {
        // A hold of -1 refuses the key.
        TaskRegistries.DEFAULT.register(new TaskInfo("gate.refused", "blocked", -1));
        WatchedExecutor executor = executor(1);
        AtomicBoolean ran = new AtomicBoolean();
        ScheduledTask<?> task = (ScheduledTask<?>) executor.schedule(new Job("gate.refused", true, () -> ran.set(true)), 0, MILLISECONDS);

        executor.next();
        assertEquals(TaskState.THROW, task.getState());
        // A refused task did not run, is not done and is not queued again.
        assertFalse(ran.get() || task.isDone() || executor.getQueue().contains(task));
        assertEquals(List.of("enqueued CREATED", "rejected THROW"), tracer.of("gate.refused"));
    }
}
