/*
 * Adopts a tree root: it records {:root, :t} under [db-id :log-root] in the context's :cs map,
 * replacing any earlier root. It then delivers the root to the item's :completed function.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$fn__30025 extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "cs");
public static final Keyword const__1 = RT.keyword(null, "db-id");
public static final Keyword const__2 = RT.keyword(null, "root");
public static final Keyword const__3 = RT.keyword(null, "t");
public static final Keyword const__4 = RT.keyword(null, "completed");
public static final Keyword const__5 = RT.keyword(null, "log-root");

public static Object invokeStatic(Object context, Object item) {
final Object root = RT.get(item, const__2);
((ConcurrentHashMap)RT.get(context, const__0)).put(RT.vector(RT.get(context, const__1), const__5), RT.map(const__2, root, const__3, RT.get(item, const__3)));
// Completion is delivered after the put, so whoever waits on :completed can already read the new
// log root from the map.
return ((IFn)RT.get(item, const__4)).invoke(root);
}

public Object invoke(Object context, Object item) { return invokeStatic(context, item); }
}
