/*
 * Creates the three bounded queues for segment prefetching, each an ArrayBlockingQueue sized by
 * PREFETCH_CHAN_BUFFER_SIZE.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$prefetch_channels extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "PREFETCH_CHAN_BUFFER_SIZE");

public static Object invokeStatic() {
// The size must be at least 1, since ArrayBlockingQueue rejects a smaller capacity.
final int size = RT.intCast(const__0.getRawRoot());
return RT.map(RT.keyword(null, "prefetch-queue"), new ArrayBlockingQueue(size),
RT.keyword(null, "segments-channel"), new ArrayBlockingQueue(size),
RT.keyword(null, "probes-channel"), new ArrayBlockingQueue(size));
}

public Object invoke() { return invokeStatic(); }
}
