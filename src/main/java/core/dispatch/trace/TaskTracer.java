package core.dispatch.trace;

import core.dispatch.listener.TaskListener;

/**
 * A listener set on Tracing.tracer to follow every task.
 */
public interface TaskTracer extends TaskListener {
}
