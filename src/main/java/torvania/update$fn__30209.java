/*
 * Gives the IMaster var an empty map as its root when it has none; an existing root is kept.
 */
package torvania;

import clojure.lang.*;

public final class update$fn__30209 extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "IMaster");

public static Object invokeStatic() {
if (const__0.hasRoot()) return null;
const__0.bindRoot(PersistentArrayMap.EMPTY);
return const__0;
}

public Object invoke() { return invokeStatic(); }
}
