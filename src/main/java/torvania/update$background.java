/*
 * Runs a function with the remaining arguments on a new named daemon thread and returns that
 * thread at once; being a daemon, it does not keep the JVM running.
 */
package torvania;

import clojure.lang.*;

public final class update$background extends RestFn {
public static Object invokeStatic(Object threadName, Object f, ISeq args) {
final Thread thread = new Thread(() -> ((IFn)f).applyTo(args), (String)threadName);
thread.setDaemon(true);
thread.start();
return thread;
}

public Object doInvoke(Object threadName, Object f, Object args) { return invokeStatic(threadName, f, (ISeq)args); }

public int getRequiredArity() { return 2; }
}
