package core.dispatch.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import core.dispatch.info.TaskInfo;

/**
 * Decides by key whether a task runs now, waits or is refused.
 */
public class TaskRegistry {
    private final Map<String, TaskInfo> infos = new ConcurrentHashMap<>();

    public void register(TaskInfo info) {
        infos.put(info.getKey(), info);
    }

    public TaskInfo getInfo(String key) {
        return infos.get(key);
    }

    public boolean canRun(TaskInfo info) {
        // A key with no info always runs; subtracting before comparing keeps nanoTime comparisons
        // correct across wraparound.
        return info == null || (!info.isRefused() && System.nanoTime() - info.getHoldEnd() >= 0);
    }

    /**
     * What is left of the hold, never below zero, or -1 for a refused key.
     */
    public long getDelay(TaskInfo info, TimeUnit unit) {
        if (info.isRefused()) {
            return -1;
        }
        // Clamped at zero so a passed hold reads as due; 300 ms left gives 0 when converted to
        // SECONDS.
        return unit.convert(Math.max(0, info.getHoldEnd() - System.nanoTime()), TimeUnit.NANOSECONDS);
    }
}
