/*
 * Shows the library from a caller's side: a keyed Callable scheduled with a delay, a fixed-rate
 * Runnable and a BaseFutureTask submitted and waited on, printing the results while the Android
 * log is sent to standard output.
 */
package core.dispatch.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.scheduler.task.BaseFutureTask;
import app.scheduler.task.Keyed;

/**
 * How a caller uses the library; Robolectric stands in for Android. Run with
 * mvn -q test -Dtest=SchedulerExample
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulerExample {

    /**
     * Keyed gives the callable a fixed key for the log and tracer instead of its class name.
     */
    static class Sum implements Callable<Integer>, Keyed {
        @Override
        public String getKey() {
            return "example.sum";
        }

        @Override
        public Integer call() {
            return 20 + 22;
        }
    }

    static class Greeting extends BaseFutureTask {
        @Override
        public String getKey() {
            return "example.greeting";
        }

        @Override
        public void run() {
            System.out.println("greeting task says hello");
        }
    }

    @Test
    public void runExample() throws Exception {
        // Robolectric then prints every TaskLog line, so the state lines appear next to the
        // printed results.
        ShadowLog.stream = System.out;
        TaskExecutor executor = new TaskExecutor("example", 2);

        // Completes with 42 about 50 ms after scheduling.
        Future<Integer> sum = executor.schedule(new Sum(), 50, TimeUnit.MILLISECONDS);
        AtomicInteger ticks = new AtomicInteger();
        // Initial delay 0 and period 20 ms at a fixed rate; the count printed later depends on
        // timing.
        ScheduledFuture<?> ticker = executor.scheduleAtFixedRate(ticks::incrementAndGet, 0, 20, TimeUnit.MILLISECONDS);
        Greeting greeting = new Greeting();
        // submit binds the Greeting to its ScheduledTask, and that binding is what lets
        // waitToComplete block until it has run.
        executor.submit(greeting);
        greeting.waitToComplete();

        System.out.println("callable returned " + sum.get(5, TimeUnit.SECONDS));
        System.out.println("greeting done: " + greeting.isDone());
        // false lets a run already in progress finish.
        ticker.cancel(false);
        System.out.println("periodic task ran " + ticks.get() + " times before it was cancelled");
        // awaitTermination waits up to five seconds for both workers to stop.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
    }
}
