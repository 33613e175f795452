/*
 * Finishes an indexing job. It removes from the shared db's novelty each entry whose :t is at or
 * below the new index's :index-t, releases the indexing semaphore so another job can start,
 * reports :index-t and :excised through :result-push, and, if a later index was requested
 * meanwhile, queues a fresh :request-index on the priority queue.
 */
package torvania;

import clojure.lang.*;
import java.util.*;
import java.util.concurrent.*;

public final class update$process_new_index extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "new-index");
public static final Keyword const__1 = RT.keyword(null, "excised");
public static final Keyword const__2 = RT.keyword(null, "db-ref");
public static final Keyword const__3 = RT.keyword(null, "index-sem");
public static final Keyword const__4 = RT.keyword(null, "priority-updates-queue");
public static final Keyword const__5 = RT.keyword(null, "requested-index-t-ref");
public static final Keyword const__6 = RT.keyword(null, "result-push");
public static final Keyword const__7 = RT.keyword(null, "index-t");
public static final Keyword const__8 = RT.keyword(null, "novelty");
public static final Keyword const__9 = RT.keyword(null, "t");
public static final Keyword const__10 = RT.keyword(null, "op");
public static final Keyword const__11 = RT.keyword(null, "request-index");
public static final Keyword const__12 = RT.keyword(null, "up-to-t");

public static Object invokeStatic(Object update, Object context) {
// indexT is read from the :new-index map inside the update, not from the update itself.
final Object indexT = RT.get(RT.get(update, const__0), const__7);
final IDeref requestedIndexTRef = (IDeref)RT.get(context, const__5);
((Atom)RT.get(context, const__2)).swap(new AFunction() {
public Object invoke(Object db) {
IPersistentMap novelty = (IPersistentMap)RT.get(db, const__8);
// Iterates the map read at the start while removing from a local copy, so removal cannot disturb
// the iteration; swap may rerun this function if the atom changed meanwhile. Example: with index-t
// 10, entries at :t 8 and 10 go and one at :t 11 stays.
for (Object entry : (Iterable)novelty)
if (Numbers.lte(RT.get(((Map.Entry)entry).getValue(), const__9), indexT)) novelty = novelty.without(((Map.Entry)entry).getKey());
return RT.assoc(db, const__8, novelty);
}
});
((Semaphore)RT.get(context, const__3)).release();
((IFn)RT.get(context, const__6)).invoke(RT.map(const__7, indexT, const__1, RT.get(update, const__1)));
// Only a requested t strictly above indexT needs another job; e.g. a request for 15 arriving while
// indexing to 10 queues :up-to-t 15 here.
if (!Numbers.gt(requestedIndexTRef.deref(), indexT)) return null;
try {
((BlockingQueue)RT.get(context, const__4)).put(RT.map(const__10, const__11, const__12, requestedIndexTRef.deref()));
return null;
}
catch (InterruptedException e) {
// An interrupt during put is rethrown unchecked, so the processor loop's InterruptedException
// handler ends the worker.
throw Util.sneakyThrow(e);
}
}

public Object invoke(Object update, Object context) { return invokeStatic(update, context); }
}
