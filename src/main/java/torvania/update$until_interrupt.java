/*
 * Macro expander that wraps body in a try around a while loop on (not (.isInterrupted
 * (Thread/currentThread))); an InterruptedException makes the form return nil, and any other
 * Throwable is rethrown as ex-info whose message is desc followed by " failed", with the cause
 * attached.
 */
package torvania;

import clojure.lang.*;

public final class update$until_interrupt extends RestFn {
public static final AFn const__0 = Symbol.intern(null, "try");
public static final AFn const__1 = Symbol.intern("clojure.core", "while");
public static final AFn const__2 = Symbol.intern("clojure.core", "not");
public static final AFn const__3 = Symbol.intern(null, ".isInterrupted");
public static final AFn const__4 = Symbol.intern("java.lang.Thread", "currentThread");
public static final AFn const__5 = Symbol.intern(null, "catch");
public static final AFn const__6 = Symbol.intern(null, "java.lang.InterruptedException");
public static final AFn const__7 = Symbol.intern(null, "java.lang.Throwable");
public static final AFn const__8 = Symbol.intern(null, "throw");
public static final AFn const__9 = Symbol.intern("clojure.core", "ex-info");
public static final AFn const__10 = Symbol.intern("clojure.core", "str");

public static Object invokeStatic(Object form, Object env, Object desc, ISeq body) {
final Symbol e = Symbol.intern(null, "e__" + RT.nextID() + "__auto__");
// Unique names matter because desc is evaluated inside the Throwable catch clause, where a fixed
// name could capture a symbol that desc uses.
final Symbol t = Symbol.intern(null, "t__" + RT.nextID() + "__auto__");
// Example: desc "reading updates" yields the message "reading updates failed", matching the worker
// messages.
return RT.list(const__0,
RT.listStar(const__1, RT.list(const__2, RT.list(const__3, RT.list(const__4))), body),
RT.list(const__5, const__6, e, null),
RT.list(const__5, const__7, t, RT.list(const__8, RT.list(const__9, RT.list(const__10, desc, " failed"), PersistentArrayMap.EMPTY, t))));
}

public Object doInvoke(Object form, Object env, Object desc, Object body) { return invokeStatic(form, env, desc, (ISeq)body); }

public int getRequiredArity() { return 3; }
}
