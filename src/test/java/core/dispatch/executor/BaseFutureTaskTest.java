/*
 * Tests a BaseFutureTask as a future, before and after an executor binds it: cancel, isDone and
 * both forms of waitToComplete, and how a task without a key of its own is named.
 */
package core.dispatch.executor;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

import app.scheduler.TaskState;
import app.scheduler.task.ScheduledTask;
import core.dispatch.info.TaskInfo;
import core.dispatch.info.TaskRegistries;

public class BaseFutureTaskTest extends ExecutorTestBase {

    /**
     * Has no key of its own, so its task's key falls back to the class name.
     */
    static class Unkeyed implements Runnable {
        @Override
        public void run() {
        }
    }

    @Test
    public void submittedTaskIsBoundAndWaitsForItsRun() throws Exception {
        WatchedExecutor executor = executor(1);
        AtomicBoolean ran = new AtomicBoolean();
        Job job = new Job("future.bound", true, () -> ran.set(true));
        executor.submit(job);
        job.waitToComplete();
        assertTrue(ran.get() && job.isDone());
        // A finished run can no longer be cancelled.
        assertFalse(job.cancel());

        Job later = new Job("future.later", true, () -> { });
        executor.schedule(later, 1, HOURS);
        // The run is an hour away, so a 50 ms wait times out.
        assertThrows(TimeoutException.class, () -> later.waitToComplete(50, MILLISECONDS));
        assertTrue(later.cancel());
        assertTrue(later.isDone());
        // Once cancelled, both waits return at once.
        later.waitToComplete();
        later.waitToComplete(1, MILLISECONDS);
    }

    @Test
    public void unboundTaskCannotCancelIsNotDoneAndDoesNotWait() throws Exception {
        // Never submitted, so nothing is bound: cancel returns false, isDone stays false and both
        // waits return at once instead of blocking.
        Job job = new Job("future.unbound", true, () -> { });
        assertFalse(job.cancel());
        assertFalse(job.cancel(true));
        assertFalse(job.isDone());
        job.waitToComplete();
        job.waitToComplete(1, MILLISECONDS);
    }

    @Test
    public void keyFallsBackToClassNameAndIsWhatTheRegistrySees() throws Exception {
        // A refused info under the class name; the THROW state below proves the registry looked up
        // that name.
        TaskRegistries.DEFAULT.register(new TaskInfo(Unkeyed.class.getName(), "by class", -1));
        WatchedExecutor executor = executor(1);
        ScheduledTask<?> task = (ScheduledTask<?>) executor.schedule(new Unkeyed(), 0, MILLISECONDS);
        executor.next();
        assertEquals(Unkeyed.class.getName(), task.getKey());
        assertEquals(TaskState.THROW, task.getState());
    }
}
