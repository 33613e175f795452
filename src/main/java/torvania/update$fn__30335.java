/*
 * Binds index-parallelism, if it is unbound, to an atom holding {:parallelism 1.0}; if the var is
 * already bound it is left alone and nil is returned.
 */
package torvania;

import clojure.lang.*;

public final class update$fn__30335 extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "index-parallelism");

public static Object invokeStatic() {
if (const__0.hasRoot()) return null;
const__0.bindRoot(new Atom(RT.map(RT.keyword(null, "parallelism"), 1.0)));
return const__0;
}

public Object invoke() { return invokeStatic(); }
}
