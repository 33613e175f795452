/*
 * Defines handle-log-tree-request as a multimethod that dispatches on the request's :op, with the
 * context as its second argument. An existing MultiFn root is kept, so methods already registered
 * survive reloading.
 */
package torvania;

import clojure.lang.*;

public final class update$fn__30070 extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "handle-log-tree-request");
public static final Keyword const__1 = RT.keyword(null, "op");

public static Object invokeStatic() {
if (const__0.hasRoot() && const__0.getRawRoot() instanceof MultiFn) return null;
const__0.bindRoot(new MultiFn("handle-log-tree-request", new AFunction() {
public Object invoke(Object request, Object context) { return RT.get(request, const__1); }
}, RT.keyword(null, "default"), RT.var("clojure.core", "global-hierarchy")));
return const__0;
}

public Object invoke() { return invokeStatic(); }
}
