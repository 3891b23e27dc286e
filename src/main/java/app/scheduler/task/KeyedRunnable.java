/*
 * Combines a string key with Runnable and declares getKey again unchanged.
 */
package app.scheduler.task;

public interface KeyedRunnable extends Keyed, Runnable {
    String getKey();
}
