/*
 * Runs the per-database processor worker. Each pass first polls the priority queue without
 * waiting, otherwise waits up to 100 ms on the unprocessed queue, then routes by :op: :new-index
 * to process-new-index, :request-index to process-request-index, anything else to
 * process-transaction, each given the options map as shared context.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$processor extends RestFn {
public static final Keyword const__0 = RT.keyword(null, "db-id");
public static final Keyword const__1 = RT.keyword(null, "unprocessed-updates-queue");
public static final Keyword const__2 = RT.keyword(null, "priority-updates-queue");
public static final Keyword const__3 = RT.keyword(null, "op");
public static final Keyword const__4 = RT.keyword(null, "new-index");
public static final Keyword const__5 = RT.keyword(null, "request-index");

public static Object invokeStatic(Object shutdownHook, ISeq options) {
// Accepts either one options map or keyword/value pairs; a single argument is used as the map
// itself.
final Object processorArgs = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final BlockingQueue unprocessedUpdatesQueue = (BlockingQueue)RT.get(processorArgs, const__1);
final BlockingQueue priorityUpdatesQueue = (BlockingQueue)RT.get(processorArgs, const__2);
return update$background.invokeStatic(RT.get(processorArgs, const__0) + " processor", new AFunction() {
public Object invoke() {
try {
try {
while (!Thread.currentThread().isInterrupted()) {
// The priority queue is checked first on every pass, so index work is not stuck behind a backlog
// of transactions.
Object update = priorityUpdatesQueue.poll();
// A timed poll instead of take lets the loop return to the priority queue and recheck the
// interrupt flag at least every 100 ms.
if (update == null) update = unprocessedUpdatesQueue.poll(100, TimeUnit.MILLISECONDS);
if (update == null) continue;
final Object op = RT.get(update, const__3);
// Keywords are interned, so identity comparison selects the op.
if (op == const__4) update$process_new_index.invokeStatic(update, processorArgs);
else if (op == const__5) update$process_request_index.invokeStatic(update, processorArgs);
else update$process_transaction.invokeStatic(update, processorArgs);
}
return null;
}
catch (InterruptedException e) {
// An interrupt, including one rethrown unchecked by the handlers, ends the worker with nil.
return null;
}
catch (Throwable t) {
// Any other failure is wrapped and rethrown to the outer handler.
throw new ExceptionInfo("processing updates failed", PersistentArrayMap.EMPTY, t);
}
}
catch (Throwable t) {
// The wrapped error goes to the shutdown hook, whose return value becomes the worker's result.
return ((IFn)shutdownHook).invoke(t);
}
}
}, null);
}

public Object doInvoke(Object shutdownHook, Object options) { return invokeStatic(shutdownHook, (ISeq)options); }

public int getRequiredArity() { return 1; }
}
