/*
 * Brings a db value up to the basis t by replaying its log: for each t after the db's :t up to
 * calculate-basis-t, it reads the Fressian entry found through the db's :olookup under [db-id :log
 * t], applies its :tx-data with with-tx* and a dropping dispatcher, and keeps the :db-after.
 */
package torvania;

import clojure.lang.*;

public final class update$patch_901 extends AFunction {
public static final Var const__0 = RT.var("clojure.data.fressian", "read");
public static final Keyword const__1 = RT.keyword(null, "db-id");
public static final Keyword const__2 = RT.keyword(null, "olookup");
public static final Keyword const__3 = RT.keyword(null, "t");
public static final Keyword const__4 = RT.keyword(null, "log");
public static final Keyword const__5 = RT.keyword(null, "tx-data");
public static final Keyword const__6 = RT.keyword(null, "db-after");

public static Object invokeStatic(Object db) {
final IFn olookup = (IFn)RT.get(db, const__2);
final long basisT = RT.longCast(update$calculate_basis_t.invokeStatic(db));
// replays the log entries the db is behind on
Object patched = db;
// Example: db :t 5 and basis 8 replays t 6, 7 and 8; when the basis is not above :t the loop is
// skipped and db is returned unchanged.
for (long t = RT.longCast(RT.get(db, const__3)) + 1; t <= basisT; t++) {
final Object tx = ((IFn)const__0.getRawRoot()).invoke(olookup.invoke(RT.vector(RT.get(db, const__1), const__4, t)));
// Each step builds on the previous patched value, so entries have to be applied in increasing t
// order.
patched = RT.get(update$with_tx_STAR_.invokeStatic(patched, update$dropping_dispatcher.invokeStatic(), RT.get(tx, const__5)), const__6);
}
return patched;
}

public Object invoke(Object db) { return invokeStatic(db); }
}
