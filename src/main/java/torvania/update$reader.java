/*
 * Runs the per-database reader worker: it calls :session-fn for a Broker, receives the next
 * request for the db id and puts it on :unprocessed-updates-queue for the processor, also offering
 * it to the prefetch queue when :prefetch-enabled? is truthy.
 */
package torvania;

import broker.*;
import clojure.lang.*;
import java.util.concurrent.*;

public final class update$reader extends RestFn {
public static final Keyword const__0 = RT.keyword(null, "db-id");
public static final Keyword const__1 = RT.keyword(null, "session-fn");
public static final Keyword const__2 = RT.keyword(null, "unprocessed-updates-queue");
public static final Keyword const__3 = RT.keyword(null, "prefetch-queue");
public static final Keyword const__4 = RT.keyword(null, "prefetch-enabled?");

public static Object invokeStatic(Object shutdownHook, ISeq options) {
// Accepts either one options map or keyword/value pairs; a single argument is used as the map
// itself.
final Object o = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final Object dbId = RT.get(o, const__0);
final IFn sessionFn = (IFn)RT.get(o, const__1);
final BlockingQueue unprocessedUpdatesQueue = (BlockingQueue)RT.get(o, const__2);
final BlockingQueue prefetchQueue = (BlockingQueue)RT.get(o, const__3);
final boolean prefetchEnabled = RT.booleanCast(RT.get(o, const__4));
return update$background.invokeStatic(dbId + " reader", new AFunction() {
public Object invoke() {
try {
try {
while (!Thread.currentThread().isInterrupted()) {
// session-fn is called before every receive, so each request uses whatever Broker it currently
// returns.
final Object request = ((Broker)sessionFn.invoke()).receive(dbId);
// offer does not block, so a full prefetch queue just skips prefetching this request, while the
// put below waits so the update itself is kept.
if (prefetchEnabled) prefetchQueue.offer(request);
unprocessedUpdatesQueue.put(request);
}
return null;
}
catch (InterruptedException e) {
// An interrupt while receiving or waiting on the queue ends the worker with nil.
return null;
}
catch (Throwable t) {
throw new ExceptionInfo("reading updates failed", PersistentArrayMap.EMPTY, t);
}
}
catch (Throwable t) {
// Wrapped failures go to the shutdown hook, whose return value becomes the worker's result.
return ((IFn)shutdownHook).invoke(t);
}
}
}, null);
}

public Object doInvoke(Object shutdownHook, Object options) { return invokeStatic(shutdownHook, (ISeq)options); }

public int getRequiredArity() { return 1; }
}
