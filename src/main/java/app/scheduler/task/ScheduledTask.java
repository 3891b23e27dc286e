/*
 * Runs a Runnable or Callable as a FutureTask ordered by an absolute System.nanoTime trigger, so
 * it can sit in a delay queue. Before each run, the shared registry decides whether the task runs
 * now, is deferred with a new delay, or is rejected. A TaskCallback set through setCallback must
 * be present by then, because run requeues through it and reads its name. Each step changes the
 * TaskState and is logged; for tracked tasks it is also reported to a listener that forwards to
 * Tracing.tracer when one is set.
 */
package app.scheduler.task;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.scheduler.LooperChecks;
import app.scheduler.SchedulerConfig;
import app.scheduler.TaskLog;
import app.scheduler.TaskState;
import app.scheduler.monitor.Tracing;
import core.dispatch.executor.TaskCallback;
import core.dispatch.info.TaskInfo;
import core.dispatch.info.TaskRegistries;
import core.dispatch.listener.TaskListener;
import core.dispatch.registry.TaskRegistry;
import core.dispatch.trace.TaskTracer;
import core.dispatch.util.ReflectUtils;

public class ScheduledTask<V> extends FutureTask<V> implements ResultFuture<V>, KeyedRunnable, Delayed, RunnableScheduledFuture<V> {
    /**
     * Shared counter that gives each task a unique creation number, which compareTo uses to break
     * ties between equal trigger times.
     */
    private static final AtomicLong sequence = new AtomicLong();
    private static final TaskRegistry registry = TaskRegistries.DEFAULT;
    /**
     * Id of the main looper's thread, read once when the class loads, so verifyLooperState can
     * skip the main thread.
     */
    private static final long mainThreadId = Looper.getMainLooper().getThread().getId();
    /**
     * Forwards each event to Tracing.tracer, reading it once into a local so that a tracer cleared
     * between the check and the call cannot cause a NullPointerException.
     */
    private static final TaskListener listener = new TaskListener() {
        @Override
        public void onEnqueued(ScheduledTask task) {
            TaskTracer delegate = Tracing.tracer;
            if (delegate != null) {
                delegate.onEnqueued(task);
            }
        }

        @Override
        public void onCompleted(ScheduledTask task, long threadTime, long wallTime) {
            TaskTracer delegate = Tracing.tracer;
            if (delegate != null) {
                delegate.onCompleted(task, threadTime, wallTime);
            }
        }

        @Override
        public void onCancelled(ScheduledTask task) {
            TaskTracer delegate = Tracing.tracer;
            if (delegate != null) {
                delegate.onCancelled(task);
            }
        }

        @Override
        public void onStarted(ScheduledTask task) {
            TaskTracer delegate = Tracing.tracer;
            if (delegate != null) {
                delegate.onStarted(task);
            }
        }

        @Override
        public void onError(ScheduledTask task) {
            TaskTracer delegate = Tracing.tracer;
            if (delegate != null) {
                delegate.onError(task);
            }
        }

        @Override
        public void onRejected(ScheduledTask task) {
            TaskTracer delegate = Tracing.tracer;
            if (delegate != null) {
                delegate.onRejected(task);
            }
        }

        @Override
        public void onDeferred(ScheduledTask task) {
            TaskTracer delegate = Tracing.tracer;
            if (delegate != null) {
                delegate.onDeferred(task);
            }
        }
    };
    /**
     * Zero means a one-shot task. A positive value adds that many nanoseconds to the previous
     * trigger; a negative value schedules the next run its absolute value after now.
     */
    private final long period;
    private final long sequenceNumber;
    /**
     * Hash code of the wrapped runnable or callable, passed with the key to each log call.
     */
    private final int hash;
    /** Uptime when the run started, afterwards the run's uptime duration. */
    protected long wallTime = 0;
    /** Uptime when the callback was set, reduced by the start uptime when the run starts. */
    protected long lastUptime = 0;
    /**
     * Thread CPU time in milliseconds when the run started, and afterwards the run's CPU duration.
     */
    protected long threadTime = 0;
    /**
     * The wrapped runnable or callable, which done clears once the future completes.
     */
    private Object task;
    /**
     * Absolute System.nanoTime deadline, volatile so that values set by refreshDelay or reschedule
     * are visible to threads calling getDelay or compareTo.
     */
    private volatile long triggerTime;
    private TaskCallback callback;
    private TaskInfo info;
    private String key;
    /**
     * When false, listener events are skipped, but log calls still happen and receive the flag.
     */
    private boolean tracked = true;
    private TaskState state = TaskState.CREATED;
    private Throwable error;

    public ScheduledTask(Runnable runnable, long triggerTime, long period, boolean tracked) {
        super(runnable, null);
        this.sequenceNumber = sequence.getAndIncrement();
        this.task = runnable;
        this.period = period;
        this.triggerTime = triggerTime;
        // The key field is still null here, so getKey derives the key from the wrapped task: the
        // task's own key if it is Keyed, or else its class name.
        this.key = getKey();
        this.hash = runnable.hashCode();
        this.tracked = tracked;
        if (tracked && listener != null) {
            listener.onEnqueued(this);
        }
        // Logs the creation state with the remaining delay in nanoseconds, which is negative if
        // the trigger has already passed.
        TaskLog.logger.logState(getKey(), hash, getState(), triggerTime - System.nanoTime(), 0, "", tracked);
    }

    public ScheduledTask(Runnable runnable, long triggerTime, boolean tracked) {
        super(runnable, null);
        this.sequenceNumber = sequence.getAndIncrement();
        this.task = runnable;
        this.period = 0;
        this.triggerTime = triggerTime;
        this.key = getKey();
        this.hash = runnable.hashCode();
        this.tracked = tracked;
        if (tracked && listener != null) {
            listener.onEnqueued(this);
        }
        TaskLog.logger.logState(getKey(), hash, getState(), triggerTime - System.nanoTime(), 0, "", tracked);
    }

    public ScheduledTask(Callable<V> callable, long triggerTime, long period, boolean tracked) {
        super(callable);
        this.sequenceNumber = sequence.getAndIncrement();
        this.task = callable;
        this.period = period;
        this.triggerTime = triggerTime;
        this.key = getKey();
        this.hash = callable.hashCode();
        this.tracked = tracked;
        if (tracked && listener != null) {
            listener.onEnqueued(this);
        }
        TaskLog.logger.logState(getKey(), hash, getState(), triggerTime - System.nanoTime(), 0, "", tracked);
    }

    public ScheduledTask(Callable<V> callable, long triggerTime, boolean tracked) {
        super(callable);
        this.sequenceNumber = sequence.getAndIncrement();
        this.task = callable;
        this.period = 0;
        this.triggerTime = triggerTime;
        this.key = getKey();
        this.hash = callable.hashCode();
        this.tracked = tracked;
        if (tracked && listener != null) {
            listener.onEnqueued(this);
        }
        TaskLog.logger.logState(getKey(), hash, getState(), triggerTime - System.nanoTime(), 0, "", tracked);
    }

    /**
     * Asks the shared registry whether this task's info allows a run now; if not, run defers or
     * rejects the task.
     */
    public boolean canRun() {
        return registry.canRun(getTaskInfo());
    }

    public TaskRegistry getRegistry() {
        return registry;
    }


    public void setCallback(TaskCallback callback) {
        this.callback = callback;
        // Records when the callback was set so run can measure the wait: set at 1000 ms and
        // started at 1250 ms leaves lastUptime at -250.
        lastUptime = SystemClock.uptimeMillis();
    }

    public void setState(TaskState state) {
        this.state = state;
    }

    /**
     * A non-negative delay from the registry moves the trigger to now plus that delay and returns
     * true; a negative delay leaves the trigger unchanged and returns false.
     */
    public boolean refreshDelay() {
        long delay;
        if ((delay = registry.getDelay(getTaskInfo(), TimeUnit.NANOSECONDS)) >= 0) {
            triggerTime = System.nanoTime() + delay;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The side effects happen only when this call actually cancels the future, so a repeated
        // cancel or a cancel after completion changes nothing.
        if (super.cancel(mayInterruptIfRunning)) {
            state = TaskState.CANCEL;
            if (tracked && listener != null) {
                listener.onCancelled(this);
            }
            TaskLog.logger.logState(getKey(), hash, getState(), 0, 0, "", tracked);
            if (callback != null) {
                callback.onCancelled(this);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void done() {
        super.done();
        // After this, getKey depends on the key stored at construction.
        task = null;
    }

    public int getHash() {
        return hash;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // A task collected while still CREATED or WAITING is cancelled, which also notifies the
        // listener, the log and the callback.
        if (state == TaskState.CREATED || state == TaskState.WAITING) {
            cancel(false);
        }
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Time left until the trigger, negative once overdue, converted from nanoseconds to the
        // requested unit.
        return unit.convert(triggerTime - System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    private long deadlineAfter(long duration) {
        // Caps the duration at half of Long.MAX_VALUE so that adding it to System.nanoTime cannot
        // overflow.
        return System.nanoTime() + (duration < (Long.MAX_VALUE >> 1) ? duration : (Long.MAX_VALUE >> 1));
    }

    @Override
    public String getKey() {
        String key = this.key;
        if (key == null) {
            // The key of a Keyed task is returned directly and is not stored.
            if (task instanceof Keyed) {
                return ((Keyed) task).getKey();
            }
            key = task.getClass().getName();
        }
        return key;
    }

    @Override
    public boolean isPeriodic() {
        return period != 0;
    }

    protected void reschedule() {
        // With a trigger of 5000 and a period of 1000, the next trigger is 6000 however late the
        // run ended; a period of -1000 gives now plus 1000.
        if (period > 0) {
            triggerTime += period;
        } else {
            triggerTime = deadlineAfter(-period);
        }
    }

    public TaskInfo getTaskInfo() {
        // Looks up the info by key once and caches it; a null result is not cached, so the lookup
        // repeats on the next call.
        return info == null ? (info = registry.getInfo(key)) : info;
    }

    public TaskState getState() {
        return state;
    }

    public Throwable getError() {
        return error;
    }

    boolean checkCallback(boolean isPeriodic) {
        // The callback must already be set, since it is used here without a null check.
        return !callback.isShutdown();
    }

    @Override
    public void run() {
        // A task cancelled while queued returns here with no listener or log event.
        if (isCancelled()) {
            return;
        }

        if (canRun()) {
            // Uptime and thread time are sampled at the start, and the finally block turns them
            // into durations.
            wallTime = SystemClock.uptimeMillis();
            lastUptime = lastUptime - wallTime;
            threadTime = SystemClock.currentThreadTimeMillis();
            state = TaskState.RUNNING;
            // The callback is read here for its name, so setCallback must have been called before
            // run.
            TaskLog.logger.logState(getKey(), hash, getState(), wallTime, threadTime, getCallback().getName(), tracked);
            if (tracked && listener != null) {
                listener.onStarted(this);
            }
            // This thread's looper before the task runs, compared afterwards to detect a looper
            // that the task prepared.
            Looper looper = Looper.myLooper();
            // Stays true only if executeTask throws, which lets the finally block tell a thrown
            // exception from a normal return.
            boolean failed = true;
            boolean rescheduled;
            try {
                rescheduled = executeTask();
                failed = false;
            } finally {
                wallTime = SystemClock.uptimeMillis() - wallTime;
                threadTime = SystemClock.currentThreadTimeMillis() - threadTime;
                // ERROR is set by setException during the run, CANCEL by a cancel instead of or
                // during the run. Only a run still RUNNING finished.
                if (state == TaskState.RUNNING) {
                    state = TaskState.COMPLETE;
                }
                // Only ERROR and COMPLETE are reported here; CANCEL was already reported by
                // cancel.
                if (listener != null) {
                    switch (state) {
                        case ERROR: {
                            if (tracked) {
                                listener.onError(this);
                            }
                            // Errors are logged even for untracked tasks.
                            TaskLog.logger.logError(getKey(), hash, getError());
                            break;
                        }
                        case COMPLETE: {
                            if (tracked) {
                                listener.onCompleted(this, threadTime, wallTime);
                            }
                            TaskLog.logger.logState(getKey(), hash, getState(), wallTime, threadTime, getCallback().getName(), tracked);
                            break;
                        }
                    }
                }
                // when the task threw, the looper check and the stored error still run before it propagates
                if (failed) {
                    // If an error is stored, it is thrown here and replaces the exception already
                    // in flight.
                    verifyLooperState(looper);
                    rethrowError();
                }
            }
            // True only for a periodic run that finished without an exception and was not
            // cancelled; it is announced as enqueued again and handed back to the callback.
            if (rescheduled) {
                if (tracked && listener != null) {
                    listener.onEnqueued(this);
                }
                callback.requeue(this);
            }
            verifyLooperState(looper);
            // Throws any exception the task raised, which FutureTask caught and setException
            // stored, so the executing thread sees it after the listeners were told.
            rethrowError();
        } else {
            // A non-negative delay from the registry requeues the task as WAITING with the new
            // trigger; otherwise the task ends in THROW without running.
            if (refreshDelay()) {
                setState(TaskState.WAITING);
                callback.requeue(this);
                if (tracked && listener != null) {
                    listener.onDeferred(this);
                }
                TaskLog.logger.logDeferred(getKey(), hash, getTaskInfo().getLabel(), triggerTime - System.nanoTime(), getCallback().getName());
            } else {
                state = TaskState.THROW;
                if (tracked && listener != null) {
                    listener.onRejected(this);
                }
                TaskLog.logger.logState(getKey(), hash, getState(), 0, 0, getCallback().getName(), tracked);
            }
        }
    }

    public TaskCallback getCallback() {
        return callback;
    }

    @Override
    protected void setException(Throwable t) {
        // FutureTask calls this when the wrapped task throws; run's finally block and rethrowError
        // then read the state and the stored error.
        super.setException(t);
        state = TaskState.ERROR;
        error = t;
    }

    private void verifyLooperState(Looper pre) {
        LooperChecks.Detector detector = SchedulerConfig.looperDetector;
        if (!detector.isEnabled()) {
            return;
        }
        // a non-main thread that had no looper before the task now has one
        if (mainThreadId != Thread.currentThread().getId() && Looper.myLooper() != null && pre == null) {
            // Reports the thread and the key, then either clears the thread's looper by setting
            // Looper's static sThreadLocal to null through reflection, or stores an exception,
            // replacing any error already stored.
            detector.report(Thread.currentThread(), getKey());
            if (detector.shouldClear()) {
                try {
                    ((ThreadLocal) ReflectUtils.getStaticField(Looper.class, "sThreadLocal")).set(null);
                } catch (Exception e) {
                    error = e;
                }
            } else if (detector.shouldThrow()) {
                error = new RuntimeException("this task has prepared looper, is not " + getKey());
            }
        }
    }

    private void rethrowError() {
        if (error == null) {
            return;
        }
        // Unchecked exceptions and errors are thrown as they are; a checked one is wrapped in an
        // Error, because run cannot declare it.
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        } else if (error instanceof Error) {
            throw (Error) error;
        } else {
            throw new Error(error);
        }
    }

    private boolean executeTask() {
        if (isPeriodic()) {
            if (!checkCallback(true)) {
                cancel(false);
                return false;
            }
            // runAndReset keeps the future reusable and returns false if the task threw or was
            // cancelled, which ends the periodic cycle.
            if (super.runAndReset()) {
                reschedule();
                return true;
            } else {
                return false;
            }
        } else {
            if (!checkCallback(false)) {
                cancel(false);
                return false;
            }
            // A one-shot run completes the future, so it is never rescheduled.
            super.run();
            return false;
        }
    }

    @Override
    public int compareTo(Delayed delayed) {
        if (delayed == this) {
            return 0;
        }

        // The earlier trigger sorts first, and equal triggers fall back to creation order, so two
        // distinct tasks never compare equal and same-time tasks run first in, first out.
        if (delayed instanceof ScheduledTask) {
            ScheduledTask other = (ScheduledTask) delayed;
            long diff = triggerTime - other.triggerTime;
            if (diff < 0) {
                return -1;
            } else if (diff > 0) {
                return 1;
            } else if (sequenceNumber < other.sequenceNumber) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // Other Delayed types are compared by remaining delay, with zero meaning equal delays.
            long diff = getDelay(TimeUnit.NANOSECONDS) - delayed.getDelay(TimeUnit.NANOSECONDS);
            return (diff < 0) ? -1 : (diff > 0) ? 1 : 0;
        }
    }

    public Object getTask() {
        return task;
    }

    public long[] getTimes() {
        // Returns thread time and then wall time, but only for a completed run; any other state
        // gives two zeros.
        if(state==TaskState.COMPLETE){
            return new long[]{threadTime, wallTime};
        }
        return new long[2];
    }

}
