/*
 * Checks what reaches the tracer and TaskLog for a simple Job: a tracked job gives enqueued,
 * started and completed events and INFO lines, an untracked one gives no events and only DEBUG
 * lines, and a null Tracing.tracer sends nothing.
 */
package core.dispatch.executor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import app.scheduler.monitor.Tracing;

public class TracingAndLogTest extends ExecutorTestBase {

    @Test
    public void tracerSeesEnqueuedStartedCompleted() throws Exception {
        WatchedExecutor executor = executor(1);
        executor.schedule(new Job("trace.tracked", true, () -> { }), 0, MILLISECONDS);
        executor.next();
        assertEquals(List.of("enqueued CREATED", "started RUNNING", "completed COMPLETE"), tracer.of("trace.tracked"));
    }

    @Test
    public void untrackedTaskOrNullTracerSendsNothing() throws Exception {
        WatchedExecutor executor = executor(1);
        executor.schedule(new Job("trace.untracked", false, () -> { }), 0, MILLISECONDS);
        executor.next();
        assertEquals(List.of(), tracer.of("trace.untracked"));
        assertTrue(log("trace.untracked").stream().allMatch(item -> item.type == Log.DEBUG));

        // With no tracer set, even a tracked job's events go nowhere, so the recording tracer
        // stays empty for this key.
        Tracing.tracer = null;
        executor.schedule(new Job("trace.off", true, () -> { }), 0, MILLISECONDS);
        executor.next();
        assertEquals(List.of(), tracer.of("trace.off"));
    }

    @Test
    public void taskLogWritesEachStateChange() throws Exception {
        WatchedExecutor executor = executor(1);
        executor.schedule(new Job("log.states", true, () -> { }), 0, MILLISECONDS);
        executor.next();
        // Each TaskLog state line starts with the state, as logState writes it.
        List<String> states = log("log.states").stream().map(item -> item.msg.split(" ")[0]).collect(Collectors.toList());
        assertEquals(List.of("CREATED", "RUNNING", "COMPLETE"), states);
        assertTrue(log("log.states").stream().allMatch(item -> item.type == Log.INFO));
    }
}
