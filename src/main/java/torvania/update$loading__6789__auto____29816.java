/*
 * Sets up the namespace: with the Compiler loader bound to this class's class loader, it refers
 * clojure.core and requires clojure.data.fressian, then pops that binding.
 */
package torvania;

import clojure.lang.*;

public final class update$loading__6789__auto____29816 extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "refer");
public static final Var const__1 = RT.var("clojure.core", "require");
public static final AFn const__2 = Symbol.intern(null, "clojure.core");
public static final AFn const__3 = Symbol.intern(null, "clojure.data.fressian");

public static Object invokeStatic() {
// Binding LOADER here makes code loaded by the require go through this class's class loader.
Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, update$loading__6789__auto____29816.class.getClassLoader()));
try {
// (refer-clojure) expands to (refer 'clojure.core)
((IFn)const__0.getRawRoot()).invoke(const__2);
return ((IFn)const__1.getRawRoot()).invoke(const__3);
}
finally {
// The finally pops the binding even when refer or require throws, keeping the thread's binding
// stack balanced.
Var.popThreadBindings();
}
}

public Object invoke() { return invokeStatic(); }
}
