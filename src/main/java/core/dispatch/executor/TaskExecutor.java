/*
 * Replaces the pool's own task wrapping: each schedule call builds a ScheduledTask with an
 * absolute System.nanoTime trigger, a signed period and a tracked flag. enqueue then makes this
 * executor the task's TaskCallback and adds the task straight to the work queue. Later the task
 * calls requeue to put itself back for another period and onCancelled to leave the queue. Core
 * threads are prestarted because adding to the queue directly, rather than through execute, starts
 * no worker.
 */
package core.dispatch.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.scheduler.task.FutureBinder;
import app.scheduler.task.LoggableTask;
import app.scheduler.task.ScheduledTask;

/**
 * Runs every Runnable and Callable it is given as a ScheduledTask, ordered by trigger time. A
 * period above zero is a fixed rate, below zero a fixed delay, as ScheduledTask reads it.
 */
public class TaskExecutor extends ScheduledThreadPoolExecutor implements TaskCallback {
    private final String name;

    public TaskExecutor(String name, int threads) {
        super(threads);
        this.name = name;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // A period of 0 marks a one-shot task.
        return enqueue(new ScheduledTask<Void>(command, triggerTime(delay, unit), 0, isTracked(command)));
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return enqueue(new ScheduledTask<>(callable, triggerTime(delay, unit), 0, isTracked(callable)));
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return enqueue(new ScheduledTask<Void>(command, triggerTime(initialDelay, unit), unit.toNanos(period), isTracked(command)));
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        // The delay is negated to mark a fixed delay, so 60 minutes becomes -3_600_000_000_000 ns.
        return enqueue(new ScheduledTask<Void>(command, triggerTime(initialDelay, unit), -unit.toNanos(delay), isTracked(command)));
    }

    private static long triggerTime(long delay, TimeUnit unit) {
        // A negative delay gives a trigger already in the past, which the ordering test uses to
        // put a task ahead of earlier ones.
        return System.nanoTime() + unit.toNanos(delay);
    }

    private static boolean isTracked(Object body) {
        // Plain bodies are always tracked; a LoggableTask is tracked only while isLogging returns
        // true.
        return !(body instanceof LoggableTask) || ((LoggableTask) body).isLogging();
    }

    private <V> ScheduledTask<V> enqueue(ScheduledTask<V> task) {
        // After shutdown the task gets no callback and no queue entry; with the pool's default
        // handler this throws RejectedExecutionException.
        if (isShutdown()) {
            getRejectedExecutionHandler().rejectedExecution(task, this);
            return task;
        }
        // The callback is set before the task is queued, since a worker can take the task as soon
        // as it is added.
        task.setCallback(this);
        // A FutureBinder body learns its ScheduledTask here, which lets it cancel and wait on that
        // run.
        if (task.getTask() instanceof FutureBinder) {
            ((FutureBinder) task.getTask()).onBindFuture(task);
        }
        getQueue().add(task);
        prestartAllCoreThreads();
        return task;
    }

    @Override
    public void requeue(ScheduledTask task) {
        // The pool's delay queue orders entries by compareTo, so a task with a moved trigger sorts
        // into place.
        getQueue().add(task);
    }

    @Override
    public void onCancelled(ScheduledTask task) {
        // A cancelled task is taken out of the queue so that it can never be handed to a worker.
        remove(task);
    }

    @Override
    public String getName() {
        return name;
    }
}
