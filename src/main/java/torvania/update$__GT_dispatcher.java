/*
 * Chooses the callback that receives a transaction result. With no :tx-promise in procargs, the
 * callback discards results. Otherwise it invokes that promise, and it also forwards io-stats to
 * the probes channel when :prefetch-enabled? is truthy in options.
 */
package torvania;

import clojure.lang.*;

public final class update$__GT_dispatcher extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "tx-promise");
public static final Keyword const__1 = RT.keyword(null, "io-stats");
public static final Keyword const__2 = RT.keyword(null, "probes-channel");
public static final Keyword const__3 = RT.keyword(null, "prefetch-enabled?");

public static Object invokeStatic(Object procargs, Object options) {
final Object txPromise = RT.get(procargs, const__0);
if (txPromise == null) return update$dropping_dispatcher.invokeStatic();
// Passing null as the channel is what turns probe forwarding off in the forwarding dispatcher.
return update$channel_forwarding_dispatcher.invokeStatic(txPromise, RT.get(procargs, const__1),
RT.booleanCast(RT.get(options, const__3)) ? RT.get(options, const__2) : null);
}

public Object invoke(Object procargs, Object options) { return invokeStatic(procargs, options); }
}
