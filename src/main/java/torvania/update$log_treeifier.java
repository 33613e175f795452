/*
 * Runs a background worker, named after the database id, that takes requests from :log-tree-queue
 * and hands each to handle-log-tree-request together with the whole options map as context, until
 * the thread is interrupted.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$log_treeifier extends RestFn {
public static final Var const__0 = RT.var("torvania.update", "handle-log-tree-request");
public static final Keyword const__1 = RT.keyword(null, "log-tree-queue");
public static final Keyword const__2 = RT.keyword(null, "db-id");

public static Object invokeStatic(Object shutdownHook, ISeq options) {
// Accepts either one options map or keyword/value pairs; a single argument is used as the map
// itself.
final Object context = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final BlockingQueue logTreeQueue = (BlockingQueue)RT.get(context, const__1);
return update$background.invokeStatic(RT.get(context, const__2) + " log treeifier", new AFunction() {
public Object invoke() {
try {
while (!Thread.currentThread().isInterrupted()) ((IFn)const__0.getRawRoot()).invoke(logTreeQueue.take(), context);
// Reached when the interrupt flag is seen between requests.
return null;
}
catch (InterruptedException e) {
// An interrupt while blocked in take also ends the worker with nil.
return null;
}
catch (Throwable t) {
// Any other failure is wrapped with a message and rethrown out of the task.
throw new ExceptionInfo("building the log tree failed", PersistentArrayMap.EMPTY, t);
}
}
}, null);
}

public Object doInvoke(Object shutdownHook, Object options) { return invokeStatic(shutdownHook, (ISeq)options); }

public int getRequiredArity() { return 1; }
}

