package core.dispatch.executor;

import app.scheduler.task.ScheduledTask;

/**
 * The executor side of a ScheduledTask.
 */
public interface TaskCallback {
    /**
     * TaskExecutor adds the task back to its queue without the shutdown check that scheduling
     * does.
     */
    void requeue(ScheduledTask task);

    boolean isShutdown();

    String getName();

    void onCancelled(ScheduledTask task);
}
