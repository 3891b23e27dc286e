/*
 * Lets a task receive its Future through onBindFuture and then cancel it, check whether it is
 * done, or wait on it. Until a future is bound, cancel and isDone return false and both waits
 * return at once. Logging is on by default.
 */
package app.scheduler.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BaseFutureTask implements FutureBinder, Keyed, LoggableTask, Runnable {
    private Future future;

    public boolean cancel() {
        if (future != null && !future.isDone()) {
            return future.cancel(false);
        }
        return false;
    }

    public boolean cancel(boolean interrupt) {
        if (future != null && !future.isDone()) {
            return future.cancel(interrupt);
        }
        return false;
    }

    public boolean isDone() {
        return future == null ? false : future.isDone();
    }

    @Override
    public boolean isLogging() {
        return true;
    }

    @Override
    public void onBindFuture(Future future) {
        this.future = future;
    }

    /**
     * Returns at once for a cancelled future, because get would throw CancellationException
     * instead of waiting.
     */
    public void waitToComplete() throws InterruptedException, ExecutionException {
        if (future != null && !future.isCancelled()) {
            future.get();
        }
    }

    public void waitToComplete(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (future != null && !future.isCancelled()) {
            future.get(timeout, unit);
        }
    }
}
