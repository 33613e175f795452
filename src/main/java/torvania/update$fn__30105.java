/*
 * Rewrites the whole log tree without the tx-data items of excised entities. It walks root,
 * directories, segments and entries through olookup and decodes each entry's :bytes with fressian.
 * Each item whose second element the request's :excised function accepts is dropped, and the rest
 * are re-encoded while the entry's other keys are kept. It then clears root-id-ref, so extend_tree
 * builds a fresh tree from these entries alone instead of appending to the old one.
 */
package torvania;

import clojure.lang.*;
import java.util.*;
import org.fressian.impl.*;

public final class update$fn__30105 extends AFunction {
public static final Var const__0 = RT.var("clojure.data.fressian", "read");
public static final Keyword const__1 = RT.keyword(null, "excised");
public static final Keyword const__2 = RT.keyword(null, "olookup");
public static final Keyword const__3 = RT.keyword(null, "root-id-ref");
public static final Keyword const__4 = RT.keyword(null, "bytes");
public static final Keyword const__5 = RT.keyword(null, "tx-data");
public static final Keyword const__6 = RT.keyword(null, "tail");

public static Object invokeStatic(Object request, Object context) {
final IFn excised = (IFn)RT.get(request, const__1);
final IFn olookup = (IFn)RT.get(context, const__2);
final Atom rootIdRef = (Atom)RT.get(context, const__3);
// every entry of the tree, with the tx-data items of excised entities removed, becomes a new tree
final List entries = new ArrayList();
if (rootIdRef.deref() != null)
for (ISeq dir = RT.seq(olookup.invoke(rootIdRef.deref())); dir != null; dir = dir.next())
for (ISeq segment = RT.seq(olookup.invoke(dir.first())); segment != null; segment = segment.next())
for (ISeq entry = RT.seq(olookup.invoke(segment.first())); entry != null; entry = entry.next()) {
final Object tx = ((IFn)const__0.getRawRoot()).invoke(RT.get(entry.first(), const__4));
final List txData = new ArrayList();
for (ISeq item = RT.seq(RT.get(tx, const__5)); item != null; item = item.next())
if (!RT.booleanCast(excised.invoke(RT.second(item.first())))) txData.add(item.first());
final BytesOutputStream out = (BytesOutputStream)update$fressian_tx_notification.invokeStatic(RT.assoc(tx, const__5, LazilyPersistentVector.create(txData)));
// Only the first length bytes are copied, because the stream's internal buffer can be longer than
// what was written.
entries.add(RT.assoc(entry.first(), const__4, Arrays.copyOf(out.internalBuffer(), out.length())));
}
rootIdRef.reset(null);
return update$extend_tree.invokeStatic(RT.map(const__6, entries), context);
}

public Object invoke(Object request, Object context) { return invokeStatic(request, context); }
}
