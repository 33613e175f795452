/*
 * Writes a processor result map as Fressian into a new BytesOutputStream, leaving out :db-after,
 * and returns the stream so callers can copy the written bytes.
 */
package torvania;

import clojure.lang.*;
import org.fressian.impl.*;

public final class update$fressian_tx_notification extends AFunction {
public static final Var const__0 = RT.var("clojure.data.fressian", "write-object");
public static final Var const__1 = RT.var("clojure.data.fressian", "create-writer");
public static final Keyword const__2 = RT.keyword(null, "db-after");

public static Object invokeStatic(Object processorResult) {
// Callers copy internalBuffer up to length(), so the stream is returned as it is rather than as a
// byte array.
final BytesOutputStream out = new BytesOutputStream();
((IFn)const__0.getRawRoot()).invoke(((IFn)const__1.getRawRoot()).invoke(out), RT.dissoc(processorResult, const__2));
return out;
}

public Object invoke(Object processorResult) { return invokeStatic(processorResult); }
}
