/*
 * Flushes the in-memory log into the tree only once it holds at least segment-threshold entries;
 * below that it returns nil, e.g. 31 entries with a threshold of 32.
 */
package torvania;

import clojure.lang.*;

public final class update$fn__30093 extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "log");
public static final Keyword const__1 = RT.keyword(null, "segment-threshold");
public static final Keyword const__2 = RT.keyword(null, "tail");

public static Object invokeStatic(Object request, Object context) {
final Atom log = (Atom)RT.get(context, const__0);
if (RT.count(log.deref()) < RT.longCast(RT.get(context, const__1))) return null;
// resetVals empties the log and returns the old vector in one atomic step, so entries appended
// meanwhile stay for the next flush.
return update$extend_tree.invokeStatic(RT.map(const__2, log.resetVals(PersistentVector.EMPTY).nth(0)), context);
}

public Object invoke(Object request, Object context) { return invokeStatic(request, context); }
}
