/*
 * Binds the root of default-config only once; if a root already exists, it is kept, so reloading
 * does not reset it.
 */
package torvania;

import clojure.lang.*;

public final class update$fn__29828 extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "default-config");

public static Object invokeStatic() {
if (const__0.hasRoot()) return null;
// create-master merges its arguments over these values; threshold, redline and max-par are also
// merged into index-parallelism.
const__0.bindRoot(RT.map(RT.keyword(null, "port"), 4450L, RT.keyword(null, "prefetch-enabled?"), Boolean.TRUE,
RT.keyword(null, "block-threshold"), 8L, RT.keyword(null, "segment-threshold"), 32L, RT.keyword(null, "dir-threshold"), 32L,
RT.keyword(null, "threshold"), 10000L, RT.keyword(null, "redline"), 100000L, RT.keyword(null, "max-par"), 4L));
return const__0;
}

public Object invoke() { return invokeStatic(); }
}
