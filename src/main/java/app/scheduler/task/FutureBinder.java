/*
 * Callback through which a task receives the Future that runs it.
 */
package app.scheduler.task;

import java.util.concurrent.Future;

public interface FutureBinder {
    void onBindFuture(Future<?> future);
}
