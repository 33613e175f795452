/*
 * Starts a background thread that takes blocks from the block-notify queue, sends each block's
 * :bytes to the broker under the database id, and then sets t-now to the block's :t. The options
 * may come as one map or as key-value pairs.
 */
package torvania;

import broker.*;
import clojure.lang.*;
import java.util.concurrent.*;

public final class update$block_notifier extends RestFn {
public static final Keyword const__0 = RT.keyword(null, "db-id");
public static final Keyword const__1 = RT.keyword(null, "session-fn");
public static final Keyword const__2 = RT.keyword(null, "block-notify-queue");
public static final Keyword const__3 = RT.keyword(null, "t-now");
public static final Keyword const__4 = RT.keyword(null, "t");
public static final Keyword const__5 = RT.keyword(null, "bytes");

public static Object invokeStatic(Object shutdownHook, ISeq options) {
// A single argument is taken as the options map; more arguments are read as alternating keys and
// values, e.g. (:db-id x :t-now a).
final Object o = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final Object dbId = RT.get(o, const__0);
final IFn sessionFn = (IFn)RT.get(o, const__1);
final BlockingQueue blockNotifyQueue = (BlockingQueue)RT.get(o, const__2);
final Atom tNow = (Atom)RT.get(o, const__3);
return update$background.invokeStatic(dbId + " block notifier", new AFunction() {
public Object invoke() {
try {
try {
while (!Thread.currentThread().isInterrupted()) {
final Object block = blockNotifyQueue.take();
((Broker)sessionFn.invoke()).send(dbId, (byte[])RT.get(block, const__5));
// t-now is updated only after send returns, so a failed send leaves it at the last block that was
// sent.
tNow.reset(RT.get(block, const__4));
}
return null;
}
catch (InterruptedException e) {
// An interrupt, such as the one from stopping the database, ends the thread quietly without
// calling the shutdown hook.
return null;
}
catch (Throwable t) {
throw new ExceptionInfo("notifying peers failed", PersistentArrayMap.EMPTY, t);
}
}
catch (Throwable t) {
// Any other failure is wrapped as "notifying peers failed" and handed to the shutdown hook, whose
// return value ends the thread.
return ((IFn)shutdownHook).invoke(t);
}
}
}, null);
}

public Object doInvoke(Object shutdownHook, Object options) { return invokeStatic(shutdownHook, (ISeq)options); }

public int getRequiredArity() { return 1; }
}
