/*
 * Future subtype that adds no members of its own.
 */
package app.scheduler.task;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
