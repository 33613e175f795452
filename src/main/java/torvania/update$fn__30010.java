/*
 * Defines writer-process as a multimethod that dispatches on the :op of its second argument, the
 * queued item. The var is rebound only when it does not already hold a MultiFn, so reloading keeps
 * the methods already added.
 */
package torvania;

import clojure.lang.*;

public final class update$fn__30010 extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "writer-process");
public static final Keyword const__1 = RT.keyword(null, "op");

public static Object invokeStatic() {
if (const__0.hasRoot() && const__0.getRawRoot() instanceof MultiFn) return null;
const__0.bindRoot(new MultiFn("writer-process", new AFunction() {
public Object invoke(Object context, Object item) { return RT.get(item, const__1); }
}, RT.keyword(null, "default"), RT.var("clojure.core", "global-hierarchy")));
return const__0;
}

public Object invoke() { return invokeStatic(); }
}
