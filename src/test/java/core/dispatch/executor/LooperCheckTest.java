/*
 * Runs, for each Detector value, a job whose body calls Looper.prepare on its worker, then checks
 * the afterExecute record and the LooperChecks log: the key is logged unless OFF, the Looper
 * remains unless CLEAR, and only THROW fails the run.
 */
package core.dispatch.executor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import app.scheduler.LooperChecks.Detector;
import app.scheduler.SchedulerConfig;

public class LooperCheckTest extends ExecutorTestBase {

    @Test
    public void workerThatPreparedALooperIsHandledAsTheDetectorSays() throws Exception {
        for (Detector detector : Detector.values()) {
            SchedulerConfig.looperDetector = detector;
            String key = "looper." + detector;
            // A fresh single-thread executor per value, because a Looper stays on its thread and a
            // second prepare on the same thread would throw.
            WatchedExecutor executor = executor(1);
            executor.schedule(new Job(key, true, Looper::prepare), 0, MILLISECONDS);
            Run run = executor.next();

            boolean reported = ShadowLog.getLogsForTag("LooperChecks").stream().anyMatch(item -> item.msg.contains(key));
            assertEquals(key, detector != Detector.OFF, reported);
            assertEquals(key, detector != Detector.CLEAR, run.looperLeft());
            assertEquals(key, detector == Detector.THROW, run.thrown() != null);
            // A thrown error has to name the task's key.
            assertTrue(key, run.thrown() == null || run.thrown().getMessage().contains(key));
        }
    }
}
