/*
 * A keyed runnable that also reports whether its runs are logged.
 */
package app.scheduler.task;

public interface LoggableTask extends KeyedRunnable {
    boolean isLogging();
}
