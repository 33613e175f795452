/*
 * Runs the notification encoder worker: it takes each report from :fressian-for-notify-queue,
 * encodes it with fressian-tx-notification and puts a map of the report's :t and the bytes on
 * :block-notify-queue. Both take and put block, so a full notify queue stalls this worker. The
 * thread name is fixed and does not include a database id.
 */
package torvania;

import clojure.lang.*;
import java.util.*;
import java.util.concurrent.*;
import org.fressian.impl.*;

public final class update$notify_fressianer extends RestFn {
public static final Keyword const__0 = RT.keyword(null, "fressian-for-notify-queue");
public static final Keyword const__1 = RT.keyword(null, "block-notify-queue");
public static final Keyword const__2 = RT.keyword(null, "t");
public static final Keyword const__3 = RT.keyword(null, "bytes");

public static Object invokeStatic(Object shutdownHook, ISeq options) {
// Accepts either one options map or keyword/value pairs; a single argument is used as the map
// itself.
final Object o = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final BlockingQueue fressianForNotifyQueue = (BlockingQueue)RT.get(o, const__0);
final BlockingQueue blockNotifyQueue = (BlockingQueue)RT.get(o, const__1);
return update$background.invokeStatic("notify fressianer", new AFunction() {
public Object invoke() {
try {
try {
while (!Thread.currentThread().isInterrupted()) {
final Object report = fressianForNotifyQueue.take();
final BytesOutputStream out = (BytesOutputStream)update$fressian_tx_notification.invokeStatic(report);
// Copies only the first length() bytes, because the stream's internal buffer can be larger than
// what was written.
blockNotifyQueue.put(RT.map(const__2, RT.get(report, const__2), const__3, Arrays.copyOf(out.internalBuffer(), out.length())));
}
return null;
}
catch (InterruptedException e) {
// An interrupt while waiting on either queue ends the worker quietly with nil.
return null;
}
catch (Throwable t) {
// Any other failure is wrapped with a message and rethrown to the outer handler.
throw new ExceptionInfo("encoding notifications failed", PersistentArrayMap.EMPTY, t);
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
