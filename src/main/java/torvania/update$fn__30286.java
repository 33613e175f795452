/*
 * Builds the two-argument dispatch function for rename_database over the given MethodImplCache;
 * CatalogService instances are called directly.
 */
package torvania;

import clojure.lang.*;
import torvania.update.*;

public final class update$fn__30286 extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");

public static Object invokeStatic(Object cache) {
final MethodImplCache c = (MethodImplCache)cache;
return new AFunction() {
public Object invoke(Object x, Object arg) {
if (x instanceof CatalogService) return ((CatalogService)x).rename_database(arg);
// Any other target is resolved through find-protocol-method with the cached protocol and method
// key on every call.
return ((IFn)((IFn)const__0.getRawRoot()).invoke(c.protocol, c.methodk, x)).invoke(x, arg);
}
};
}

public Object invoke(Object cache) { return invokeStatic(cache); }
}
