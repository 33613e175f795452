/*
 * Looks up k with olookup and returns [k segment], or nil when the lookup finds nothing, so
 * callers can skip misses.
 */
package torvania;

import clojure.lang.*;

public final class update$prefetch_segment extends AFunction {
public static Object invokeStatic(Object olookup, Object k) {
final Object segment = ((IFn)olookup).invoke(k);
return segment == null ? null : RT.vector(k, segment);
}

public Object invoke(Object olookup, Object k) { return invokeStatic(olookup, k); }
}
