/*
 * Returns a result callback that ignores its argument and returns nil; the dispatcher uses it when
 * there is no promise to deliver to.
 */
package torvania;

import clojure.lang.*;

public final class update$dropping_dispatcher extends AFunction {
public static Object invokeStatic() {
return new AFunction() {
public Object invoke(Object result) { return null; }
};
}

public Object invoke() { return invokeStatic(); }
}
