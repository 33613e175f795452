/*
 * Applies one transaction update to the shared db. It builds a dispatcher with ->dispatcher and
 * runs with-tx* against :db-ref through swap-xf!, so the atom stores the report's :db-after while
 * the full report comes back here. The report goes on both :processed-updates-queue and
 * :fressian-for-notify-queue, and when novelty reaches :threshold a :request-index up to the new
 * :t goes on the priority queue.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$process_transaction extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "db-ref");
public static final Keyword const__1 = RT.keyword(null, "processed-updates-queue");
public static final Keyword const__2 = RT.keyword(null, "fressian-for-notify-queue");
public static final Keyword const__3 = RT.keyword(null, "priority-updates-queue");
public static final Keyword const__4 = RT.keyword(null, "db-after");
public static final Keyword const__5 = RT.keyword(null, "tx-data");
public static final Keyword const__6 = RT.keyword(null, "t");
public static final Keyword const__7 = RT.keyword(null, "novelty");
public static final Keyword const__8 = RT.keyword(null, "threshold");
public static final Keyword const__9 = RT.keyword(null, "op");
public static final Keyword const__10 = RT.keyword(null, "request-index");
public static final Keyword const__11 = RT.keyword(null, "up-to-t");
public static final Keyword const__12 = RT.keyword(null, "db-id");
public static final Keyword const__13 = RT.keyword(null, "error");

public static Object invokeStatic(Object procargs, Object processArgs) {
final IFn dispatcher = (IFn)update$__GT_dispatcher.invokeStatic(procargs, processArgs);
try {
// swap-xf! reruns with-tx* if another thread changes :db-ref first, and only the last attempt's
// report is kept.
final Object report = update$swap_xf_BANG_.invokeStatic(RT.get(processArgs, const__0), const__4, new update$with_tx_STAR_(),
RT.list(dispatcher, RT.get(procargs, const__5)));
final Object dbAfter = RT.get(report, const__4);
((BlockingQueue)RT.get(processArgs, const__1)).put(report);
((BlockingQueue)RT.get(processArgs, const__2)).put(report);
// Example: threshold 1000 with 1000 novelty entries requests indexing, 999 does not; each later
// transaction repeats the request until an index trims novelty, and process-request-index then
// only raises the requested t while a job runs.
if (RT.count(RT.get(dbAfter, const__7)) >= RT.longCast(RT.get(processArgs, const__8)))
((BlockingQueue)RT.get(processArgs, const__3)).put(RT.map(const__9, const__10, const__11, RT.get(dbAfter, const__6)));
return null;
}
catch (ExceptionInfo e) {
// A transaction that throws ExceptionInfo leaves :db-ref unchanged, because swap-xf! stores
// nothing before f returns; the message goes back through the dispatcher with the :db-id from
// processArgs.
return dispatcher.invoke(RT.map(const__12, RT.get(processArgs, const__12), const__13, e.getMessage()));
}
catch (InterruptedException e) {
// An interrupt during a put is rethrown unchecked so the processor loop stops.
throw Util.sneakyThrow(e);
}
}

public Object invoke(Object procargs, Object processArgs) { return invokeStatic(procargs, processArgs); }
}
