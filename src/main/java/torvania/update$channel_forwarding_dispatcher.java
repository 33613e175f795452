/*
 * Builds a result callback that does two things in order. First, if there is a probes channel, it
 * offers the io-stats map, with the result's :t added, to that channel; then it passes the result
 * to txPromise and returns what that call returns.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$channel_forwarding_dispatcher extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "t");

public static Object invokeStatic(Object txPromise, Object ioStatsBindings, Object probesChannel) {
return new AFunction() {
public Object invoke(Object result) {
// offer never blocks, so when the channel is full these stats are dropped and the result is still
// delivered.
if (probesChannel != null) ((BlockingQueue)probesChannel).offer(RT.assoc(ioStatsBindings, const__0, RT.get(result, const__0)));
return ((IFn)txPromise).invoke(result);
}
};
}

public Object invoke(Object txPromise, Object ioStatsBindings, Object probesChannel) { return invokeStatic(txPromise, ioStatsBindings, probesChannel); }
}
