/*
 * Starts an indexing job for a :request-index update when needed. Requests whose :up-to-t is not
 * above the :index-t recorded in the cluster map under [db-id :index] are ignored; others raise
 * requested-index-t-ref to the larger value. A job starts only if the indexing semaphore has a
 * free permit: it asks the log-tree worker to extend the tree, waits for the completion promise,
 * runs the indexer on the current db and queues the result as :new-index on the priority queue,
 * where process-new-index releases the permit.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$process_request_index extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "max");
public static final Var const__1 = RT.var("clojure.core", "promise");
public static final Keyword const__2 = RT.keyword(null, "up-to-t");
public static final Keyword const__3 = RT.keyword(null, "index-sem");
public static final Keyword const__4 = RT.keyword(null, "db-ref");
public static final Keyword const__5 = RT.keyword(null, "cluster");
public static final Keyword const__6 = RT.keyword(null, "requested-index-t-ref");
public static final Keyword const__7 = RT.keyword(null, "priority-updates-queue");
public static final Keyword const__8 = RT.keyword(null, "db-id");
public static final Keyword const__9 = RT.keyword(null, "indexer");
public static final Keyword const__10 = RT.keyword(null, "log-tree-queue");
public static final Keyword const__11 = RT.keyword(null, "shutdown-ref");
public static final Keyword const__12 = RT.keyword(null, "index");
public static final Keyword const__13 = RT.keyword(null, "index-t");
public static final Keyword const__14 = RT.keyword(null, "op");
public static final Keyword const__15 = RT.keyword(null, "extend-tree");
public static final Keyword const__16 = RT.keyword(null, "completed");
public static final Keyword const__17 = RT.keyword(null, "new-index");

public static Object invokeStatic(Object update, Object context) {
final Object upToT = RT.get(update, const__2);
final Semaphore indexSem = (Semaphore)RT.get(context, const__3);
final Object dbId = RT.get(context, const__8);
final ConcurrentHashMap cluster = (ConcurrentHashMap)RT.get(context, const__5);
// A missing entry or :index-t counts as 0; e.g. with index-t 10, up-to-t 10 is dropped and up-to-t
// 12 goes on.
if (!Numbers.gt(upToT, RT.get(cluster.get(RT.vector(dbId, const__12)), const__13, 0L))) return null;
((Atom)RT.get(context, const__6)).swap((IFn)const__0.getRawRoot(), upToT);
// one indexing job at a time; released by process-new-index
if (!indexSem.tryAcquire()) return null;
// If the permit was taken, the raised requested t is not lost: process-new-index compares against
// it when the running job finishes and queues a follow-up.
return update$background.invokeStatic(dbId + " indexer", new AFunction() {
public Object invoke() {
try {
// This promise is handed to the log-tree worker; the deref below blocks until that worker delivers
// it.
final Object completed = ((IFn)const__1.getRawRoot()).invoke();
// the log tree holds what the index covers
((BlockingQueue)RT.get(context, const__10)).put(RT.map(const__14, const__15, const__16, completed));
((IDeref)completed).deref();
// When shutdown-ref is truthy, the permit is returned here, since no :new-index is queued for
// process-new-index to release it.
if (RT.booleanCast(((IDeref)RT.get(context, const__11)).deref())) indexSem.release();
else ((BlockingQueue)RT.get(context, const__7)).put(RT.assoc(((IFn)RT.get(context, const__9)).invoke(((IDeref)RT.get(context, const__4)).deref()), const__14, const__17));
}
catch (Throwable t) {
// Any failure, interrupts included, gives back the permit so later requests can start a job; the
// error is only printed.
indexSem.release();
t.printStackTrace();
}
return null;
}
}, null);
}

public Object invoke(Object update, Object context) { return invokeStatic(update, context); }
}
