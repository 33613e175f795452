/*
 * Macro expander that binds sem once to a fresh symbol, calls acquire-transactor-semaphore on it,
 * then runs body in a try whose finally calls .release on the same symbol.
 */
package torvania;

import clojure.lang.*;

public final class update$with_semaphore extends RestFn {
public static final AFn const__0 = Symbol.intern("clojure.core", "let");
public static final AFn const__1 = Symbol.intern("torvania.update", "acquire-transactor-semaphore");
public static final AFn const__2 = Symbol.intern(null, "try");
public static final AFn const__3 = Symbol.intern(null, "finally");
public static final AFn const__4 = Symbol.intern(null, ".release");
public static final Keyword const__5 = RT.keyword(null, "tag");
public static final AFn const__6 = Symbol.intern(null, "java.util.concurrent.Semaphore");

public static Object invokeStatic(Object form, Object env, Object sem, ISeq body) {
final Symbol s = Symbol.intern(null, "s__" + RT.nextID() + "__auto__");
// Evaluating sem once means the acquire and the release act on the same Semaphore; the acquire
// sits outside the try, so the release only runs once acquiring has returned, and the :tag
// Semaphore metadata lets .release resolve without reflection.
return RT.list(const__0, RT.vector(s, sem),
RT.list(const__1, s),
RT.listStar(const__2, RT.seq(LazilyPersistentVector.create(body).cons(RT.list(const__3, RT.list(const__4, s.withMeta(RT.map(const__5, const__6))))))));
}

public Object doInvoke(Object form, Object env, Object sem, Object body) { return invokeStatic(form, env, sem, (ISeq)body); }

public int getRequiredArity() { return 3; }
}
