/*
 * Callbacks for each point in a ScheduledTask's life; the test tracer records each with the task's
 * state at that moment, such as WAITING for onDeferred and THROW for onRejected.
 */
package core.dispatch.listener;

import app.scheduler.task.ScheduledTask;

/**
 * Events of a ScheduledTask's life cycle.
 */
public interface TaskListener {
    void onEnqueued(ScheduledTask task);

    void onStarted(ScheduledTask task);

    void onCompleted(ScheduledTask task, long threadTime, long wallTime);

    void onCancelled(ScheduledTask task);

    void onError(ScheduledTask task);

    void onDeferred(ScheduledTask task);

    void onRejected(ScheduledTask task);
}
