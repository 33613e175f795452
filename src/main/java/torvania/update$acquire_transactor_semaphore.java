/*
 * Blocks until the given Semaphore grants a permit and returns nil; an interrupt is rethrown
 * unchecked, so callers need not declare InterruptedException.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$acquire_transactor_semaphore extends AFunction {
public static Object invokeStatic(Object sem) {
try {
((Semaphore)sem).acquire();
return null;
}
catch (InterruptedException e) {
throw Util.sneakyThrow(e);
}
}

public Object invoke(Object sem) { return invokeStatic(sem); }
}
