/*
 * Runs the segment prefetch worker. For each request taken from :prefetch-queue it walks :tx-data,
 * treats the second element of each item as a segment id, looks up [db-id id] through :olookup
 * once per distinct id, and offers each found [key segment] pair to :segments-channel.
 */
package torvania;

import clojure.lang.*;
import java.util.*;
import java.util.concurrent.*;

public final class update$segment_prefetch_processor extends RestFn {
public static final Keyword const__0 = RT.keyword(null, "prefetch-queue");
public static final Keyword const__1 = RT.keyword(null, "olookup");
public static final Keyword const__2 = RT.keyword(null, "segments-channel");
public static final Keyword const__3 = RT.keyword(null, "db-id");
public static final Keyword const__4 = RT.keyword(null, "tx-data");

public static Object invokeStatic(Object shutdownHook, ISeq options) {
final Object o = RT.next(options) == null ? RT.first(options) : PersistentHashMap.create(options);
final BlockingQueue prefetchQueue = (BlockingQueue)RT.get(o, const__0);
final Object olookup = RT.get(o, const__1);
final BlockingQueue segmentsChannel = (BlockingQueue)RT.get(o, const__2);
return update$background.invokeStatic("segment prefetch", new AFunction() {
public Object invoke() {
try {
try {
while (!Thread.currentThread().isInterrupted()) {
final Object request = prefetchQueue.take();
// The seen set is per request, so an id looked up for one request is fetched again for a later
// one.
final Set seen = new HashSet();
for (ISeq s = RT.seq(RT.get(request, const__4)); s != null; s = s.next()) {
final Object e = RT.second(s.first());
// Example: items whose second elements are 7, 7 and 9 cause two lookups.
if (!seen.add(e)) continue;
// The db id comes from each request, not from the options map.
final Object segment = update$prefetch_segment.invokeStatic(olookup, RT.vector(RT.get(request, const__3), e));
// offer drops a segment when the channel is full instead of blocking the worker.
if (segment != null) segmentsChannel.offer(segment);
}
}
return null;
}
catch (InterruptedException e) {
// An interrupt while blocked in take ends the worker with nil.
return null;
}
catch (Throwable t) {
throw new ExceptionInfo("prefetching segments failed", PersistentArrayMap.EMPTY, t);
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
