package app.scheduler;

/**
 * The life cycle of a ScheduledTask. WAITING is a run deferred by the registry, THROW a run the
 * registry refused, CANCEL a cancelled task.
 */
public enum TaskState {
    /**
     * A periodic task reads COMPLETE between runs while it waits in the queue again.
     */
    CREATED, WAITING, RUNNING, COMPLETE, ERROR, CANCEL, THROW
}
