/*
 * Extends DatabaseImpl to persistent maps with explicit-request-index. The method reads the
 * context's t-now, puts {:op :request-index, :up-to-t t} on the priority-updates queue, and
 * returns that request.
 */
package torvania;

import clojure.lang.*;
import java.util.concurrent.*;

public final class update$fn__30144 extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "extend");
public static final Var const__1 = RT.var("torvania.update", "DatabaseImpl");
public static final Keyword const__2 = RT.keyword(null, "explicit-request-index");
public static final Keyword const__3 = RT.keyword(null, "priority-updates-queue");
public static final Keyword const__4 = RT.keyword(null, "t-now");
public static final Keyword const__5 = RT.keyword(null, "op");
public static final Keyword const__6 = RT.keyword(null, "request-index");
public static final Keyword const__7 = RT.keyword(null, "up-to-t");

public static Object invokeStatic() {
// a started database is its context map
return ((IFn)const__0.getRawRoot()).invoke(IPersistentMap.class, const__1.getRawRoot(), RT.map(const__2, new AFunction() {
public Object invoke(Object context) {
// t-now is read once, so the request asks for an index up to the t seen at call time, not a later
// one.
final Object request = RT.map(const__5, const__6, const__7, ((IDeref)RT.get(context, const__4)).deref());
try {
((BlockingQueue)RT.get(context, const__3)).put(request);
}
catch (InterruptedException e) {
// An interrupt during put is rethrown unchecked, and no request is returned.
throw Util.sneakyThrow(e);
}
return request;
}
}));
}

public Object invoke() { return invokeStatic(); }
}
