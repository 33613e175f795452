/*
 * Finds the newest t that has a log entry. It starts at the db's :t and probes olookup at [db-id
 * :log t+1] until a lookup returns nil. For example, with :t 5 and entries only at 6 and 7, it
 * returns 7.
 */
package torvania;

import clojure.lang.*;

public final class update$calculate_basis_t extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "db-id");
public static final Keyword const__1 = RT.keyword(null, "olookup");
public static final Keyword const__2 = RT.keyword(null, "t");
public static final Keyword const__3 = RT.keyword(null, "log");

public static Object invokeStatic(Object db) {
final IFn olookup = (IFn)RT.get(db, const__1);
Object t = RT.get(db, const__2);
// last t with a log entry
while (olookup.invoke(RT.vector(RT.get(db, const__0), const__3, Numbers.inc(t))) != null) t = Numbers.inc(t);
return t;
}

public Object invoke(Object db) { return invokeStatic(db); }
}
