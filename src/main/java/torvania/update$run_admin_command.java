/*
 * Executes one admin command given as a [command argument] vector against the master. Create,
 * delete, rename and start pass the argument to the matching var, :request-index looks up the
 * database named by the argument and asks it to index, and :remote-ips uses only the master.
 * Unknown commands and requests for a database that isn't started return a map with a :failed
 * message instead of throwing.
 */
package torvania;

import clojure.lang.*;

public final class update$run_admin_command extends AFunction {
public static final Var const__0 = RT.var("torvania.update", "create-database");
public static final Var const__1 = RT.var("torvania.update", "delete-database");
public static final Var const__2 = RT.var("torvania.update", "rename-database");
public static final Var const__3 = RT.var("torvania.update", "start-database");
public static final Var const__4 = RT.var("torvania.update", "get-database");
public static final Var const__5 = RT.var("torvania.update", "explicit-request-index");
public static final Var const__6 = RT.var("torvania.update", "remote-ips");
public static final Keyword const__7 = RT.keyword(null, "create-database");
public static final Keyword const__8 = RT.keyword(null, "delete-database");
public static final Keyword const__9 = RT.keyword(null, "rename-database");
public static final Keyword const__10 = RT.keyword(null, "start-database");
public static final Keyword const__11 = RT.keyword(null, "request-index");
public static final Keyword const__12 = RT.keyword(null, "remote-ips");
public static final Keyword const__13 = RT.keyword(null, "failed");

public static Object invokeStatic(Object master, Object command) {
// nth with a default turns a short or empty command into nil parts; e.g. [] ends in {:failed
// "Unknown command: null"} through Java string concatenation.
final Object cmd = RT.nth(command, 0, null);
final Object arg = RT.nth(command, 1, null);
// Keywords are interned, so identity comparison picks the command.
if (cmd == const__7) return ((IFn)const__0.getRawRoot()).invoke(master, arg);
if (cmd == const__8) return ((IFn)const__1.getRawRoot()).invoke(master, arg);
if (cmd == const__9) return ((IFn)const__2.getRawRoot()).invoke(master, arg);
if (cmd == const__10) return ((IFn)const__3.getRawRoot()).invoke(master, arg);
if (cmd == const__11) {
final Object db = ((IFn)const__4.getRawRoot()).invoke(master, arg);
// A nil from get-database is reported as not started; e.g. [:request-index "x"] then yields
// {:failed "Database not started: x"}.
return db != null ? ((IFn)const__5.getRawRoot()).invoke(db) : RT.map(const__13, "Database not started: " + arg);
}
if (cmd == const__12) return ((IFn)const__6.getRawRoot()).invoke(master);
return RT.map(const__13, "Unknown command: " + cmd);
}

public Object invoke(Object master, Object command) { return invokeStatic(master, command); }
}
