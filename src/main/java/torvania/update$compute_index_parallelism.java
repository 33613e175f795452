/*
 * Maps a byte count to a parallelism level using the config's :threshold, :redline and :max-par.
 * The level is 1 at or below the threshold, max-par at or above the redline, and follows a
 * straight line in between.
 */
package torvania;

import clojure.lang.*;

public final class update$compute_index_parallelism extends AFunction implements IFn.OOD {
public static final Keyword const__0 = RT.keyword(null, "threshold");
public static final Keyword const__1 = RT.keyword(null, "redline");
public static final Keyword const__2 = RT.keyword(null, "max-par");

// the arglists are tagged double, so callers compiled against the var call invokePrim
public static double invokeStatic(Object config, Object bytes) {
final double b = RT.doubleCast(bytes);
final double threshold = RT.doubleCast(RT.get(config, const__0));
final double redline = RT.doubleCast(RT.get(config, const__1));
final double maxPar = RT.doubleCast(RT.get(config, const__2));
// When redline is not above threshold, every count returns from one of these two branches, so the
// division below is never reached with a zero divisor.
if (b <= threshold) return 1.0;
if (b >= redline) return maxPar;
// For example, with threshold 10000, redline 100000 and max-par 4, a count of 55000 gives 1 + 3 *
// 45000 / 90000 = 2.5; the result is not rounded.
return 1.0 + (maxPar - 1) * (b - threshold) / (redline - threshold);
}

public double invokePrim(Object config, Object bytes) { return invokeStatic(config, bytes); }

public Object invoke(Object config, Object bytes) { return invokeStatic(config, bytes); }
}
