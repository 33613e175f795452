/*
 * Stores a queued node in the context's :cs map under its :id. putIfAbsent never overwrites, so an
 * existing value under that id is kept. It returns that previous value, or null when the node was
 * newly stored.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$fn__30018 extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "cs");
public static final Keyword const__1 = RT.keyword(null, "id");
public static final Keyword const__2 = RT.keyword(null, "val");

public static Object invokeStatic(Object context, Object item) {
return ((ConcurrentHashMap)RT.get(context, const__0)).putIfAbsent(RT.get(item, const__1), RT.get(item, const__2));
}

public Object invoke(Object context, Object item) { return invokeStatic(context, item); }
}
