/*
 * Runs a background worker that once a second calls memidxUsage and stores into the
 * index-parallelism atom a :parallelism computed by compute-index-parallelism from the current
 * config and that usage, until interrupted.
 */
package torvania;

import clojure.lang.*;

public final class update$start_dynamic_index_parallelism extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "index-parallelism");
public static final Keyword const__1 = RT.keyword(null, "parallelism");

public static Object invokeStatic(Object memidxUsage) {
return update$background.invokeStatic("index parallelism", new AFunction() {
public Object invoke() {
try {
while (!Thread.currentThread().isInterrupted()) {
// Usage is read before swap, so a retried swap reuses the same reading instead of calling
// memidxUsage again.
final Object bytes = ((IFn)memidxUsage).invoke();
((Atom)const__0.getRawRoot()).swap(new AFunction() {
public Object invoke(Object config) { return RT.assoc(config, const__1, update$compute_index_parallelism.invokeStatic(config, bytes)); }
});
// An interrupt during this sleep ends the worker through the InterruptedException handler.
Thread.sleep(1000);
}
return null;
}
catch (InterruptedException e) {
return null;
}
catch (Throwable t) {
throw new ExceptionInfo("adjusting index parallelism failed", PersistentArrayMap.EMPTY, t);
}
}
}, null);
}

public Object invoke(Object memidxUsage) { return invokeStatic(memidxUsage); }
}
