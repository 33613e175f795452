/*
 * Builds the master that runs databases. Key-value arguments are merged over default-config, and a
 * Broker is opened on :port. One in-memory ConcurrentHashMap holds each database's segments, index
 * marker and log root, as well as the name catalog. The returned Master answers admin calls:
 * create, rename and delete edit the catalog, while start_database, delete_database and each
 * database's failure hook all hold one shared semaphore while they start or stop a database.
 * Starting a database builds a per-database context map of queues, atoms and functions and
 * launches the threads that share it; stopping sets the context's shutdown flag and interrupts
 * those threads.
 */
package torvania;

import broker.*;
import clojure.lang.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import torvania.update.*;

public final class update$create_master extends RestFn {
public static final Var const__0 = RT.var("torvania.update", "default-config");
public static final Var const__1 = RT.var("torvania.update", "index-parallelism");
public static final Var const__2 = RT.var("torvania.update", "max-unprocessed-queue");
public static final Var const__3 = RT.var("torvania.update", "get-database");
public static final Var const__4 = RT.var("torvania.update", "internal-start-database");
public static final Var const__5 = RT.var("torvania.update", "internal-stop-database");
public static final Var const__6 = RT.var("clojure.core", "promise");
public static final Var const__7 = RT.var("clojure.core", "merge");
public static final Keyword const__8 = RT.keyword(null, "port");
public static final Keyword const__9 = RT.keyword(null, "catalog");
public static final Keyword const__10 = RT.keyword(null, "db-id");
public static final Keyword const__11 = RT.keyword(null, "t");
public static final Keyword const__12 = RT.keyword(null, "novelty");
public static final Keyword const__13 = RT.keyword(null, "datoms");
public static final Keyword const__14 = RT.keyword(null, "excised");
public static final Keyword const__15 = RT.keyword(null, "index");
public static final Keyword const__16 = RT.keyword(null, "index-t");
public static final Keyword const__17 = RT.keyword(null, "new-index");
public static final Keyword const__18 = RT.keyword(null, "parallelism");
public static final Keyword const__19 = RT.keyword(null, "threshold");
public static final Keyword const__20 = RT.keyword(null, "redline");
public static final Keyword const__21 = RT.keyword(null, "max-par");
public static final Keyword const__22 = RT.keyword(null, "db-ref");
public static final Keyword const__23 = RT.keyword(null, "log-root");
public static final Keyword const__24 = RT.keyword(null, "root");
public static final Keyword const__25 = RT.keyword(null, "op");
public static final Keyword const__26 = RT.keyword(null, "excise-root");
public static final Keyword const__27 = RT.keyword(null, "threads");
public static final Keyword const__28 = RT.keyword(null, "shutdown-ref");
public static final Keyword const__29 = RT.keyword(null, "status");
public static final Keyword const__30 = RT.keyword(null, "db-name");
public static final Keyword const__31 = RT.keyword(null, "new-name");
public static final Keyword const__32 = RT.keyword(null, "failed");
public static final Keyword const__33 = RT.keyword(null, "error");

public static Object invokeStatic(ISeq args) {
// Arguments override defaults because consing a map onto a map merges its entries in; e.g. :port
// 4451 replaces the default 4450.
final IPersistentMap config = (IPersistentMap)((IPersistentMap)const__0.getRawRoot()).cons(PersistentHashMap.create(args));
// Keys in this store include [db-id entity], [db-id :index], [db-id :log-root], node ids written
// by the writer, and :catalog. Each context receives the same map as both :cluster and :cs.
final ConcurrentHashMap<Object, Object> cluster = new ConcurrentHashMap<>();
final IFn olookup = new AFunction() {
public Object invoke(Object k) { return cluster.get(k); }
};
final Broker broker;
try {
// If the broker port cannot be opened, the IOException is rethrown unchecked and no master is
// built.
broker = new Broker(RT.intCast(RT.get(config, const__8)));
}
catch (IOException e) {
throw Util.sneakyThrow(e);
}
// sessionFn always returns this one broker; block notifiers call it again for each send.
final IFn sessionFn = new AFunction() {
public Object invoke() { return broker; }
};
// This semaphore has a single permit, so starting a database and stopping one through delete or a
// failure hook never overlap.
final Semaphore sem = new Semaphore(1);
// db-id -> context of a started database
final ConcurrentHashMap<Object, Object> databases = new ConcurrentHashMap<>();
// Takes a db value and writes its novelty into the store, using a ForkJoinPool sized from the
// index-parallelism atom's :parallelism. It then records the db's :t as :index-t under [db-id
// :index]. It returns that t under :new-index, together with the set of novelty keys whose entry
// is marked :excised.
final IFn indexer = new AFunction() {
public Object invoke(Object db) {
final Object dbId = RT.get(db, const__10);
final Map<Object, Object> novelty = (Map)RT.get(db, const__12);
// longCast truncates a fractional level such as 2.5 to 2, and max raises anything below 1 to 1 so
// that the pool can be built.
final ForkJoinPool pool = new ForkJoinPool((int)Math.max(1, RT.longCast(RT.get(((IDeref)const__1.getRawRoot()).deref(), const__18))));
try {
// writes each novelty entity's datoms as its segment
pool.submit(() -> novelty.entrySet().parallelStream().forEach(entry -> {
final Object datoms = RT.get(entry.getValue(), const__13);
// An entity whose :datoms is empty has its segment removed instead of being stored as an empty
// segment.
if (RT.count(datoms) == 0) cluster.remove(RT.vector(dbId, entry.getKey()));
else cluster.put(RT.vector(dbId, entry.getKey()), datoms);
})).join();
}
finally {
// The pool is shut down even when the submitted work throws, so its threads are released either
// way.
pool.shutdown();
}
// The index marker is written after join returns, that is, after every segment write for this
// novelty has finished.
cluster.put(RT.vector(dbId, const__15), RT.map(const__16, RT.get(db, const__11)));
final List<Object> excised = new ArrayList<>();
for (Map.Entry<Object, Object> entry : novelty.entrySet()) if (RT.booleanCast(RT.get(entry.getValue(), const__14))) excised.add(entry.getKey());
return RT.map(const__17, RT.map(const__16, RT.get(db, const__11)), const__14, PersistentHashSet.create(excised));
}
};
((Atom)const__1.getRawRoot()).swap((IFn)const__7.getRawRoot(),
RT.map(const__19, RT.get(config, const__19), const__20, RT.get(config, const__20), const__21, RT.get(config, const__21)));
// The line above merged this config's :threshold, :redline and :max-par into the index-parallelism
// atom. The updater started here receives a function that sums the novelty entry counts of every
// started database.
update$start_dynamic_index_parallelism.invokeStatic(new AFunction() {
public Object invoke() {
long size = 0;
// Size is counted in novelty entries read from each database's current :db-ref value, so an empty
// databases map gives 0.
for (Object db : databases.values()) size += RT.count(RT.get(((IDeref)RT.get(db, const__22)).deref(), const__12));
return size;
}
});
// This class is declared locally so that each master closes over its own store, broker, semaphore
// and databases map.
final class Master implements IMaster, CatalogService {
public Object remote_ips() { return broker.remoteIps(); }

/**
 * Returns nil when the database has not been started or has been stopped.
 */
public Object get_database(Object dbId) { return databases.get(dbId); }

/**
 * Builds the initial db value from the stored :index-t (0 when there is none) with empty novelty,
 * passed through update$patch_901. It then assembles the context, starts its eight threads and
 * records the context with those threads under databases. Finally it hands a :started status
 * carrying the db's :t to peerProm.
 */
public Object internal_start_database(Object dbId, Object peerProm) {
// This log root, if there is one, seeds root-id-ref and t-ref below; with none, they start as nil
// and 0.
final Object logRoot = cluster.get(RT.vector(dbId, const__23));
final Object db = update$patch_901.invokeStatic(RT.map(const__10, dbId, RT.keyword(null, "olookup"), olookup, const__12, PersistentArrayMap.EMPTY,
const__11, RT.get(cluster.get(RT.vector(dbId, const__15)), const__16, 0L)));
final Master master = this;
// Failure hook shared by the threads: it prints the error, then stops this database through
// internal-stop-database while holding the semaphore.
final IFn hook = new AFunction() {
public Object invoke(Object t) {
((Throwable)t).printStackTrace();
update$acquire_transactor_semaphore.invokeStatic(sem);
try {
return ((IFn)const__5.getRawRoot()).invoke(master, dbId);
}
finally {
sem.release();
}
}
};
// This queue is kept in a local because result-push below must put into the same queue that the
// context exposes as :log-tree-queue.
final LinkedBlockingQueue logTreeQueue = new LinkedBlockingQueue();
// Later maps override earlier ones, so per-database entries win over the prefetch channels, which
// in turn win over config. Only the unprocessed-updates queue is bounded, by
// max-unprocessed-queue.
final Object context = config.cons(update$prefetch_channels.invokeStatic()).cons(RT.map(
const__10, dbId, RT.keyword(null, "cluster"), cluster, RT.keyword(null, "cs"), cluster, RT.keyword(null, "olookup"), olookup,
RT.keyword(null, "session-fn"), sessionFn, RT.keyword(null, "indexer"), indexer,
RT.keyword(null, "unprocessed-updates-queue"), new LinkedBlockingQueue(RT.intCast(const__2.getRawRoot())),
RT.keyword(null, "priority-updates-queue"), new LinkedBlockingQueue(),
RT.keyword(null, "processed-updates-queue"), new LinkedBlockingQueue(),
RT.keyword(null, "fressian-for-notify-queue"), new LinkedBlockingQueue(),
RT.keyword(null, "writer-queue"), new LinkedBlockingQueue(),
RT.keyword(null, "block-notify-queue"), new LinkedBlockingQueue(),
RT.keyword(null, "log-tree-queue"), logTreeQueue,
RT.keyword(null, "index-sem"), new Semaphore(1),
RT.keyword(null, "requested-index-t-ref"), new Atom(0L),
const__28, new Atom(false),
const__22, new Atom(db),
RT.keyword(null, "t-now"), new Atom(RT.get(db, const__11)),
RT.keyword(null, "log"), new Atom(PersistentVector.EMPTY),
RT.keyword(null, "root-id-ref"), new Atom(RT.get(logRoot, const__24)),
RT.keyword(null, "t-ref"), new Atom(RT.get(logRoot, const__11, 0L)),
RT.keyword(null, "result-push"), new AFunction() {
// Queues an :excise-root request for the log tree when a result carries excised entries; a missing
// or empty :excised counts as 0 and sends nothing.
public Object invoke(Object result) {
final Object excised = RT.get(result, const__14);
if (RT.count(excised) == 0) return null;
try {
logTreeQueue.put(RT.map(const__25, const__26, const__14, excised));
return null;
}
catch (InterruptedException e) {
throw Util.sneakyThrow(e);
}
}
}));
// Each thread starter receives the context as its single option argument.
final ISeq options = RT.list(context);
// The writer is the only thread started without the failure hook.
final Object threads = RT.vector(update$reader.invokeStatic(hook, options), update$processor.invokeStatic(hook, options),
update$fressianer.invokeStatic(hook, options), update$notify_fressianer.invokeStatic(hook, options),
update$block_notifier.invokeStatic(hook, options), update$writer.invokeStatic(options),
update$log_treeifier.invokeStatic(hook, options), update$segment_prefetch_processor.invokeStatic(hook, options));
// The stored entry adds :threads so that stopping can interrupt each of them.
databases.put(dbId, RT.assoc(context, const__27, threads));
// Delivering to peerProm is what lets start_database return, since it waits on that promise.
return ((IFn)peerProm).invoke(RT.map(const__29, RT.keyword(null, "started"), const__10, dbId, const__11, RT.get(db, const__11)));
}

public Object internal_stop_database(Object dbId) {
// Removing the entry first means a second stop reports :not-running instead of interrupting again.
final Object db = databases.remove(dbId);
if (db == null) return RT.map(const__29, RT.keyword(null, "not-running"), const__10, dbId);
((Atom)RT.get(db, const__28)).reset(true);
for (ISeq s = RT.seq(RT.get(db, const__27)); s != null; s = s.next()) ((Thread)s.first()).interrupt();
return RT.map(const__29, RT.keyword(null, "stopped"), const__10, dbId);
}

/**
 * The semaphore is held across both the check and the start, so two concurrent starts cannot both
 * launch threads for one id. The result is :running if the database is already started, an :error
 * for an id not found among the catalog's values, and otherwise the status delivered to the
 * promise.
 */
public Object start_database(Object dbId) {
update$acquire_transactor_semaphore.invokeStatic(sem);
try {
if (((IFn)const__3.getRawRoot()).invoke(this, dbId) != null) return RT.map(const__29, RT.keyword(null, "running"), const__10, dbId);
// The catalog maps names to ids, so the id is searched for among its values; an id is a name
// joined by "-" to a random UUID.
if (!((Map)cluster.getOrDefault(const__9, PersistentArrayMap.EMPTY)).containsValue(dbId)) return RT.map(const__33, "Unknown database " + dbId);
final Object p = ((IFn)const__6.getRawRoot()).invoke();
((IFn)const__4.getRawRoot()).invoke(this, dbId, p);
// If starting throws, deref is never reached and the finally still frees the semaphore.
return ((IDeref)p).deref();
}
finally {
sem.release();
}
}

/**
 * Missing :db-name gives :failed. compute keeps an existing id, or else assigns the name plus "-"
 * plus a random UUID, atomically against other catalog edits; a repeated create therefore returns
 * the same id.
 */
public Object create_database(Object arg) {
final Object dbName = RT.get(arg, const__30);
if (dbName == null) return RT.map(const__32, "Arg must contain :db-name");
// With no catalog yet, old is nil and assoc builds a new one-entry map.
final Object c = cluster.compute(const__9, (k, old) -> RT.get(old, dbName) != null ? old : RT.assoc(old, dbName, dbName + "-" + UUID.randomUUID()));
return RT.map(const__30, dbName, const__10, RT.get(c, dbName));
}

/**
 * A known name has its database stopped under the semaphore before the name is removed; an unknown
 * name still reports :deleted true.
 */
public Object delete_database(Object arg) {
final Object dbName = RT.get(arg, const__30);
if (dbName == null) return RT.map(const__32, "Arg must contain :db-name");
final Object dbId = RT.get(cluster.getOrDefault(const__9, PersistentArrayMap.EMPTY), dbName);
if (dbId != null) {
update$acquire_transactor_semaphore.invokeStatic(sem);
try {
((IFn)const__5.getRawRoot()).invoke(this, dbId);
}
finally {
sem.release();
}
}
cluster.compute(const__9, (k, c) -> RT.dissoc(c, dbName));
return RT.map(const__30, dbName, RT.keyword(null, "deleted"), true);
}

/**
 * All checks run against one snapshot of the catalog, and compute then moves the id from the old
 * name to the new one. The id itself is unchanged, so the databases map, which is keyed by id, is
 * not touched.
 */
public Object rename_database(Object arg) {
final Object c = cluster.getOrDefault(const__9, PersistentArrayMap.EMPTY);
final Object dbName = RT.get(arg, const__30);
final Object newName = RT.get(arg, const__31);
if (dbName == null || newName == null) return RT.map(const__32, "Arg must contain :db-name and :new-name");
if (RT.get(c, dbName) == null) return RT.map(const__32, "Unknown database " + dbName);
if (RT.get(c, newName) != null) return RT.map(const__32, "Database already exists: " + newName);
cluster.compute(const__9, (k, old) -> RT.dissoc(RT.assoc(old, newName, RT.get(old, dbName)), dbName));
return RT.map(const__30, newName, const__10, RT.get(c, dbName));
}
}
return new Master();
}

public Object doInvoke(Object args) { return invokeStatic((ISeq)args); }

public int getRequiredArity() { return 0; }
}
