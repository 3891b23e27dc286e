/*
 * One shared TaskRegistry, DEFAULT, on which the tests register holds and refusals by key.
 */
package core.dispatch.info;

import core.dispatch.registry.TaskRegistry;

public final class TaskRegistries {
    public static final TaskRegistry DEFAULT = new TaskRegistry();

    private TaskRegistries() {
    }
}
