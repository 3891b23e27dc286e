package app.scheduler.monitor;

import core.dispatch.trace.TaskTracer;

/**
 * The tracer that receives every task event; null switches tracing off.
 */
public final class Tracing {
    /**
     * Volatile so setting or clearing it takes effect on worker threads without locking.
     */
    public static volatile TaskTracer tracer;

    private Tracing() {
    }
}
