/*
 * Runs a per-database background worker that turns processed transaction reports into Fressian
 * bytes. It takes each report from :processed-updates-queue, encodes it with
 * fressian-tx-notification and puts a map of the report's :t and the bytes on :writer-queue. Both
 * take and put block, so a full writer queue stalls this worker.
 */
package torvania;

import clojure.lang.*;
import java.util.*;
import java.util.concurrent.*;
import org.fressian.impl.*;

public final class update$fressianer extends RestFn {
public static final Keyword const__0 = RT.keyword(null, "processed-updates-queue");
public static final Keyword const__1 = RT.keyword(null, "writer-queue");
public static final Keyword const__2 = RT.keyword(null, "db-id");
public static final Keyword const__3 = RT.keyword(null, "t");
public static final Keyword const__4 = RT.keyword(null, "bytes");

public static Object invokeStatic(Object shutdownHook, ISeq options) {
// Accepts either one options map or keyword/value pairs; a single argument is used as the map
// itself.
final Object o = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final BlockingQueue processedUpdatesQueue = (BlockingQueue)RT.get(o, const__0);
final BlockingQueue writerQueue = (BlockingQueue)RT.get(o, const__1);
final Object dbId = RT.get(o, const__2);
return update$background.invokeStatic(dbId + " fressianer", new AFunction() {
public Object invoke() {
try {
try {
while (!Thread.currentThread().isInterrupted()) {
final Object report = processedUpdatesQueue.take();
final BytesOutputStream out = (BytesOutputStream)update$fressian_tx_notification.invokeStatic(report);
// Copies only the first length() bytes, because the stream's internal buffer can be larger than
// what was written.
writerQueue.put(RT.map(const__3, RT.get(report, const__3), const__4, Arrays.copyOf(out.internalBuffer(), out.length())));
}
return null;
}
catch (InterruptedException e) {
return null;
}
catch (Throwable t) {
// Any other failure is wrapped with a message and rethrown to the outer handler.
throw new ExceptionInfo("encoding the log failed", PersistentArrayMap.EMPTY, t);
}
}
catch (Throwable t) {
// The wrapped error goes to the shutdown hook, and the hook's return value becomes the worker's
// result.
return ((IFn)shutdownHook).invoke(t);
}
}
}, null);
}

public Object doInvoke(Object shutdownHook, Object options) { return invokeStatic(shutdownHook, (ISeq)options); }

public int getRequiredArity() { return 1; }
}
