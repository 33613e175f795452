/*
 * Flushes the whole in-memory log into the tree regardless of its size. The request's other keys,
 * such as :completed, are kept. The log is emptied and read in one atomic resetVals step.
 */
package torvania;

import clojure.lang.*;

public final class update$fn__30099 extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "log");
public static final Keyword const__1 = RT.keyword(null, "tail");

public static Object invokeStatic(Object request, Object context) {
final Atom log = (Atom)RT.get(context, const__0);
return update$extend_tree.invokeStatic(RT.assoc(request, const__1, log.resetVals(PersistentVector.EMPTY).nth(0)), context);
}

public Object invoke(Object request, Object context) { return invokeStatic(request, context); }
}
