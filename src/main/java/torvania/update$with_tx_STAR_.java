/*
 * Applies one transaction to an immutable database map. The new t is the old :t plus one. Each [op
 * e a v] item rewrites the entity's novelty entry, which is first taken from :novelty or else
 * fetched through :olookup. The dispatcher then gets a report of db-id, t and tx-data, and that
 * report is returned with :db-after added, which is the db with its new :t and :novelty.
 */
package torvania;

import clojure.lang.*;

public final class update$with_tx_STAR_ extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "db-id");
public static final Keyword const__1 = RT.keyword(null, "olookup");
public static final Keyword const__2 = RT.keyword(null, "t");
public static final Keyword const__3 = RT.keyword(null, "novelty");
public static final Keyword const__4 = RT.keyword(null, "datoms");
public static final Keyword const__5 = RT.keyword("db", "add");
public static final Keyword const__6 = RT.keyword("db", "retract");
public static final Keyword const__7 = RT.keyword("db", "excise");
public static final Keyword const__8 = RT.keyword(null, "excised");
public static final Keyword const__9 = RT.keyword(null, "item");
public static final Keyword const__10 = RT.keyword(null, "tx-data");
public static final Keyword const__11 = RT.keyword(null, "db-after");

public static Object invokeStatic(Object db, Object dispatcher, Object txData) {
final Object dbId = RT.get(db, const__0);
final IFn olookup = (IFn)RT.get(db, const__1);
// Every item in the transaction shares this t, so a three-item transaction on a db at t 4 stamps
// each touched entry with 5.
final Object t = Numbers.inc(RT.get(db, const__2));
Object novelty = RT.get(db, const__3);
for (ISeq s = RT.seq(txData); s != null; s = s.next()) {
final Object item = s.first();
final Object op = RT.nth(item, 0, null);
final Object e = RT.nth(item, 1, null);
final Object datom = RT.vector(e, RT.nth(item, 2, null), RT.nth(item, 3, null));
Object entry = RT.get(novelty, e);
// An entity absent from novelty is seeded with whatever olookup returns for [db-id e], or with an
// empty set on null. This is how a stored datom such as [2 :age 30] survives a later add to entity
// 2.
if (entry == null) {
final Object datoms = olookup.invoke(RT.vector(dbId, e));
entry = RT.map(const__4, datoms == null ? PersistentHashSet.EMPTY : datoms);
}
final IPersistentSet datoms = (IPersistentSet)RT.get(entry, const__4);
// Ops are matched by identity, which works because keywords are interned. Add conses [e a v] and
// retract disjoins an equal vector; both keep the entry's other keys.
if (op == const__5) entry = RT.assoc(RT.assoc(entry, const__2, t), const__4, datoms.cons(datom));
else if (op == const__6) entry = RT.assoc(RT.assoc(entry, const__2, t), const__4, datoms.disjoin(datom));
else if (op == const__7) entry = RT.assoc(RT.assoc(RT.assoc(entry, const__2, t), const__4, PersistentHashSet.EMPTY), const__8, Boolean.TRUE);
else throw new ExceptionInfo("Unknown operation " + op, RT.map(const__9, item));
novelty = RT.assoc(novelty, e, entry);
}
// LazilyPersistentVector.create realizes a lazy tx-data seq into a vector here.
final Object report = RT.map(const__0, dbId, const__2, t, const__10, LazilyPersistentVector.create(txData));
((IFn)dispatcher).invoke(report);
return RT.assoc(report, const__11, RT.assoc(RT.assoc(db, const__2, t), const__3, novelty));
}

public Object invoke(Object db, Object dispatcher, Object txData) { return invokeStatic(db, dispatcher, txData); }
}
