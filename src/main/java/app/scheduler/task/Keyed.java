/*
 * Supplies the string key that a task reports about itself.
 */
package app.scheduler.task;

public interface Keyed {
    String getKey();
}
