package torvania;

import clojure.lang.*;

public final class update$fn__29818 extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "*loaded-libs*");
public static final Var const__1 = RT.var("clojure.core", "conj");
public static final AFn const__2 = Symbol.intern(null, "torvania.update");

public static Object invokeStatic() {
// Adds torvania.update to the loaded libs, so a later require does not load it again.
return ((Ref)const__0.get()).commute((IFn)const__1.getRawRoot(), RT.list(const__2));
}

public Object invoke() { return invokeStatic(); }
}
