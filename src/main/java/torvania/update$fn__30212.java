/*
 * Builds a one-argument protocol dispatcher from a method cache. IMaster instances call remote_ips
 * directly. Other values use the implementation that find-protocol-method returns for the cache's
 * protocol and method key.
 */
package torvania;

import clojure.lang.*;
import torvania.update.*;

public final class update$fn__30212 extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "find-protocol-method");

public static Object invokeStatic(Object cache) {
final MethodImplCache c = (MethodImplCache)cache;
return new AFunction() {
public Object invoke(Object x) {
if (x instanceof IMaster) return ((IMaster)x).remote_ips();
return ((IFn)((IFn)const__0.getRawRoot()).invoke(c.protocol, c.methodk, x)).invoke(x);
}
};
}

public Object invoke(Object cache) { return invokeStatic(cache); }
}
