/*
 * Starts, through update$background, a thread named after the db-id plus " writer" that drains
 * writer-queue until it is interrupted. Items carrying :op go to writer-process along with the
 * whole context. Any other item is a log entry: its :bytes are stored in cs under [db-id :log t]
 * and it is appended to the log atom. Each time the log size reaches a multiple of
 * block-threshold, a {:op :new-tail} request is put on log-tree-queue.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$writer extends RestFn {
public static final Var const__0 = RT.var("torvania.update", "writer-process");
public static final Var const__1 = RT.var("clojure.core", "conj");
public static final Keyword const__2 = RT.keyword(null, "writer-queue");
public static final Keyword const__3 = RT.keyword(null, "log-tree-queue");
public static final Keyword const__4 = RT.keyword(null, "block-threshold");
public static final Keyword const__5 = RT.keyword(null, "log");
public static final Keyword const__6 = RT.keyword(null, "cs");
public static final Keyword const__7 = RT.keyword(null, "db-id");
public static final Keyword const__8 = RT.keyword(null, "op");
public static final Keyword const__9 = RT.keyword(null, "t");
public static final Keyword const__10 = RT.keyword(null, "bytes");
public static final Keyword const__11 = RT.keyword(null, "new-tail");

public static Object invokeStatic(ISeq options) {
// A lone argument is taken as the context map, and several are read as key/value pairs, so both
// (writer ctx) and (writer :log a :cs m ...) work.
final Object context = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final BlockingQueue writerQueue = (BlockingQueue)RT.get(context, const__2);
final BlockingQueue logTreeQueue = (BlockingQueue)RT.get(context, const__3);
final long blockThreshold = RT.longCast(RT.get(context, const__4));
final Atom log = (Atom)RT.get(context, const__5);
final ConcurrentHashMap cs = (ConcurrentHashMap)RT.get(context, const__6);
final Object dbId = RT.get(context, const__7);
return update$background.invokeStatic(dbId + " writer", new AFunction() {
public Object invoke() {
try {
while (!Thread.currentThread().isInterrupted()) {
final Object item = writerQueue.take();
if (RT.get(item, const__8) != null) ((IFn)const__0.getRawRoot()).invoke(context, item);
else {
cs.put(RT.vector(dbId, const__5, RT.get(item, const__9)), RT.get(item, const__10));
// The count is taken after conj, so with block-threshold 3 the third and sixth entries each
// request a new tail. A threshold of 0 makes % throw, and that error is wrapped below.
if (RT.count(log.swap((IFn)const__1.getRawRoot(), item)) % blockThreshold == 0) logTreeQueue.put(RT.map(const__8, const__11));
}
}
return null;
}
catch (InterruptedException e) {
return null;
}
catch (Throwable t) {
// Any other failure ends the loop and is rethrown with the original cause attached.
throw new ExceptionInfo("writing the log failed", PersistentArrayMap.EMPTY, t);
}
}
}, null);
}

public Object doInvoke(Object options) { return invokeStatic((ISeq)options); }

public int getRequiredArity() { return 0; }
}
