/*
 * Starts a master from the command-line arguments. It then reads each standard-input line as a
 * Clojure form, passes it with the master to run-admin-command and prints the result. After input
 * ends, the main thread waits forever.
 */
package torvania;

import clojure.lang.*;
import java.io.*;

public final class transactor {
public static void main(String[] args) throws Exception {
// The namespace is loaded first so that the create-master and run-admin-command vars have roots
// when they are invoked.
RT.var("clojure.core", "require").invoke(Symbol.intern(null, "torvania.update"));
final Var readString = RT.var("clojure.core", "read-string");
final Var prn = RT.var("clojure.core", "prn");
final Var runAdminCommand = RT.var("torvania.update", "run-admin-command");
ISeq options = null;
// The list is built back to front so the parsed arguments keep their order; e.g. the args ":port"
// "4451" become (:port 4451).
for (int i = args.length - 1; i >= 0; i--) options = RT.cons(readString.invoke(args[i]), options);
final Object master = RT.var("torvania.update", "create-master").applyTo(options);
final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
for (String line = in.readLine(); line != null; line = in.readLine()) {
try {
prn.invoke(runAdminCommand.invoke(master, readString.invoke(line)));
}
catch (Exception e) {
// A failing command prints only its message, and the loop goes on with the next line.
System.out.println(e.getMessage());
}
}
// keep serving peers
Thread.currentThread().join();
}
}
