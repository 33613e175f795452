/*
 * Rebuilds the log as a three-level tree of stored nodes: root, directories, segments. It reuses
 * the segment ids listed by the existing root's directories, appends new segments cut from :tail,
 * and regroups all segment ids into directories under a new root. Every new node is queued to the
 * writer as :ensure-tree under a random UUID, followed by an :adopt-tree item naming the root and
 * t. The call waits for that item's :completed before moving root-id-ref and t-ref.
 */
package torvania;

import clojure.lang.*;
import java.util.*;
import java.util.concurrent.*;

public final class update$extend_tree extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "promise");
public static final Keyword const__1 = RT.keyword(null, "tail");
public static final Keyword const__2 = RT.keyword(null, "completed");
public static final Keyword const__3 = RT.keyword(null, "olookup");
public static final Keyword const__4 = RT.keyword(null, "writer-queue");
public static final Keyword const__5 = RT.keyword(null, "segment-threshold");
public static final Keyword const__6 = RT.keyword(null, "dir-threshold");
public static final Keyword const__7 = RT.keyword(null, "root-id-ref");
public static final Keyword const__8 = RT.keyword(null, "t-ref");
public static final Keyword const__9 = RT.keyword(null, "op");
public static final Keyword const__10 = RT.keyword(null, "ensure-tree");
public static final Keyword const__11 = RT.keyword(null, "id");
public static final Keyword const__12 = RT.keyword(null, "val");
public static final Keyword const__13 = RT.keyword(null, "adopt-tree");
public static final Keyword const__14 = RT.keyword(null, "root");
public static final Keyword const__15 = RT.keyword(null, "t");

/**
 * Queues one node for writing and returns its new id at once; the node may not be stored yet when
 * this returns.
 */
static Object ensure(BlockingQueue writerQueue, Object val) throws InterruptedException {
final String id = UUID.randomUUID().toString();
writerQueue.put(RT.map(const__9, const__10, const__11, id, const__12, val));
return id;
}

public static Object invokeStatic(Object request, Object context) {
final Object[] tail = RT.toArray(RT.get(request, const__1));
final IFn olookup = (IFn)RT.get(context, const__3);
final BlockingQueue writerQueue = (BlockingQueue)RT.get(context, const__4);
final int segmentThreshold = RT.intCast(RT.get(context, const__5));
final int dirThreshold = RT.intCast(RT.get(context, const__6));
final Atom rootIdRef = (Atom)RT.get(context, const__7);
final Atom tRef = (Atom)RT.get(context, const__8);
try {
final List segments = new ArrayList();
// With no root yet, only the segments cut from the tail are used.
if (rootIdRef.deref() != null)
for (ISeq dir = RT.seq(olookup.invoke(rootIdRef.deref())); dir != null; dir = dir.next())
for (ISeq segment = RT.seq(olookup.invoke(dir.first())); segment != null; segment = segment.next()) segments.add(segment.first());
// For example, 70 tail entries with segment-threshold 32 make segments of 32, 32 and 6 entries.
for (int i = 0; i < tail.length; i += segmentThreshold)
segments.add(ensure(writerQueue, RT.vector(Arrays.copyOfRange(tail, i, Math.min(i + segmentThreshold, tail.length)))));
final Object[] all = segments.toArray();
final List dirs = new ArrayList();
// For example, 40 segment ids with dir-threshold 32 give directories of 32 and 8, and the root
// lists both.
for (int i = 0; i < all.length; i += dirThreshold)
dirs.add(ensure(writerQueue, RT.vector(Arrays.copyOfRange(all, i, Math.min(i + dirThreshold, all.length)))));
final Object root = ensure(writerQueue, RT.vector(dirs.toArray()));
// An empty tail keeps the current t; otherwise t is the :t of the last tail entry.
final Object t = tail.length > 0 ? RT.get(tail[tail.length - 1], const__15) : tRef.deref();
final Object completed = RT.get(request, const__2);
// A caller may pass its own :completed promise to learn when the tree is adopted; otherwise a
// fresh one is made so this call can still wait.
final Object done = completed != null ? completed : ((IFn)const__0.getRawRoot()).invoke();
writerQueue.put(RT.map(const__9, const__13, const__14, root, const__15, t, const__2, done));
((IDeref)done).deref();
// The refs are moved only after adoption, so a failure before this point leaves the old root and t
// in place.
rootIdRef.reset(root);
return tRef.reset(t);
}
catch (InterruptedException e) {
// An interrupt while putting to the writer queue is rethrown unchecked.
throw Util.sneakyThrow(e);
}
}

public Object invoke(Object request, Object context) { return invokeStatic(request, context); }
}
