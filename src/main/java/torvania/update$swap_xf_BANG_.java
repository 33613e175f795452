/*
 * Compare-and-set loop like swap!, except the atom receives (xf result) while the caller receives
 * the full result of (apply f old args).
 */
package torvania;

import clojure.lang.*;

public final class update$swap_xf_BANG_ extends RestFn {
public static Object invokeStatic(Object atom, Object xf, Object f, ISeq args) {
final Atom a = (Atom)atom;
while (true) {
final Object old = a.deref();
// f may run several times under contention; results from failed attempts are discarded.
final Object result = ((IFn)f).applyTo(RT.cons(old, args));
// stores (xf result), returns result
if (a.compareAndSet(old, ((IFn)xf).invoke(result))) return result;
}
}

public Object doInvoke(Object atom, Object xf, Object f, Object args) { return invokeStatic(atom, xf, f, (ISeq)args); }

public int getRequiredArity() { return 3; }
}
