/*
 * Loads the torvania.update namespace into the Clojure runtime. The static block first fills every
 * const__ field through __init0 and __init1, then calls load, which switches to the namespace and
 * defines its vars one after another. For each definition, load takes a Var field, sets the
 * metadata map held in the AFn field paired with it, and binds the root to a new function object;
 * two of these vars are then marked as macros. Between definitions, load adds cases to the
 * writer-process and handle-log-tree-request multimethods and installs three protocols,
 * DatabaseImpl, IMaster and CatalogService, interning their method vars from prebuilt signature
 * maps. Order matters throughout, because each step reads fields and vars that earlier steps set
 * up.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Never instantiated; every member is static. The first use of the class runs the static
 * initializer, which assigns all fields before load reads any of them. An exception anywhere in
 * that initializer surfaces as ExceptionInInitializerError, and the class cannot be used
 * afterwards.
 */
public class update__init{
/**
 * Var fields name either the vars that load defines or the clojure.core functions it calls. Each
 * defined var is followed by an AFn field holding its metadata map. Keyword fields are multimethod
 * dispatch values or protocol map keys. ISeq fields are protocol signature lists, and Object
 * fields hold boxed longs or Class objects.
 */
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static Var const__4;
/**
 * Metadata for max-unprocessed-queue: the map {:const true, :column 1} built in __init0.
 */
public static AFn const__8;
/**
 * Boxed Long 5, bound as the root of max-unprocessed-queue.
 */
public static Object const__9;
public static Var const__10;
public static AFn const__11;
public static Object const__12;
public static Var const__13;
public static AFn const__16;
public static Var const__17;
public static AFn const__19;
public static Var const__20;
public static AFn const__22;
public static Var const__23;
public static AFn const__25;
public static Var const__26;
public static AFn const__28;
public static Var const__29;
public static AFn const__31;
public static Var const__32;
public static AFn const__34;
public static Var const__35;
public static AFn const__37;
public static Var const__38;
public static AFn const__40;
public static Var const__41;
public static AFn const__43;
public static Var const__44;
public static AFn const__46;
public static Var const__47;
public static AFn const__49;
public static Var const__50;
public static AFn const__52;
public static Var const__53;
public static AFn const__55;
public static Var const__56;
public static AFn const__58;
public static Var const__59;
public static AFn const__61;
public static Var const__62;
public static AFn const__64;
public static Var const__65;
public static AFn const__67;
public static Var const__68;
public static Keyword const__69;
public static Keyword const__70;
public static Var const__71;
public static AFn const__73;
public static Var const__74;
public static AFn const__76;
public static Var const__77;
public static AFn const__79;
public static Var const__80;
public static Keyword const__81;
public static Keyword const__82;
public static Keyword const__83;
public static Var const__84;
public static AFn const__86;
public static Object const__87;
public static Var const__88;
public static Var const__89;
public static Var const__90;
public static Keyword const__91;
public static Var const__92;
/**
 * Signature list of the DatabaseImpl protocol, passed to assert-same-protocol before the protocol
 * map is merged.
 */
public static ISeq const__93;
public static Var const__94;
public static Var const__95;
public static AFn const__99;
public static Keyword const__100;
public static AFn const__101;
public static Keyword const__102;
public static Keyword const__103;
public static AFn const__105;
public static Keyword const__106;
public static Var const__107;
public static Var const__108;
public static Var const__109;
public static AFn const__110;
public static AFn const__111;
public static Keyword const__112;
public static Var const__113;
public static Object const__115;
public static Var const__116;
public static ISeq const__117;
public static AFn const__119;
public static AFn const__120;
public static AFn const__126;
public static AFn const__127;
public static AFn const__128;
public static AFn const__129;
public static AFn const__130;
public static AFn const__131;
public static AFn const__132;
public static AFn const__133;
public static AFn const__134;
public static AFn const__135;
public static AFn const__136;
public static Object const__138;
public static Var const__139;
public static ISeq const__140;
public static AFn const__142;
public static AFn const__143;
public static AFn const__147;
public static AFn const__148;
public static AFn const__149;
public static AFn const__150;
public static AFn const__151;
public static AFn const__152;
public static AFn const__153;
public static Var const__155;
public static AFn const__157;
public static Var const__158;
public static AFn const__160;
public static Var const__161;
public static AFn const__163;
public static Var const__164;
public static AFn const__166;
public static Var const__167;
public static AFn const__169;
public static Var const__170;
public static AFn const__172;
public static Var const__173;
public static AFn const__175;
public static Var const__176;
public static AFn const__178;

/**
 * Expects the thread binding of *ns* that the static block pushes, since in-ns changes that
 * binding's value. Every later read of *ns* in this method therefore sees torvania.update. If a
 * step throws, the remaining definitions are skipped, while vars bound before the failure keep
 * their new roots; nothing is rolled back.
 */
public static void load() {
((IFn)const__0.getRawRoot()).invoke(const__1);
// Runs straight after the namespace switch and before any var of torvania.update has been bound.
new update$loading__6789__auto____29816().invoke();
// The check compares the namespace symbol with clojure.core. Since const__1 always holds
// torvania.update here, the transactional block always runs. It goes through LockingTransaction, so
// whatever it changes is updated atomically with respect to other threads loading namespaces.
if(!(const__1.equals(const__2)))
{try{LockingTransaction.runInTransaction(new update$fn__29818());}catch(Exception e){throw clojure.lang.Util.sneakyThrow(e);}
}const__3.set(Boolean.TRUE);
// Each definition below uses the same three steps: fetch the Var, set its metadata, then bind its
// root, so the metadata is already in place when the root appears. Because this metadata carries
// :const true, code that refers to max-unprocessed-queue may embed the value 5 directly. Rebinding
// the root later would then not reach that code.
final Var maxUnprocessedQueue = const__4;
maxUnprocessedQueue.setMeta((IPersistentMap)const__8);
maxUnprocessedQueue.bindRoot(const__9);
// Same :const pattern as above, with the value 10000. The arglists further down mention a
// prefetch-queue, but nothing shown here ties this size to it.
final Var prefetchChanBufferSize = const__10;
prefetchChanBufferSize.setMeta((IPersistentMap)const__11);
prefetchChanBufferSize.bindRoot(const__12);
// The metadata records one arity, [thread-name f & args], with thread-name tagged String. The root
// is a new update$background instance.
final Var background = const__13;
background.setMeta((IPersistentMap)const__16);
background.bindRoot(new update$background());
// Invoked at exactly this point, so it sees every var bound above and none of those bound below
// it.
new update$fn__29828().invoke();
// The arglists hold a single empty vector, so prefetch-channels takes no arguments.
final Var prefetchChannels = const__17;
prefetchChannels.setMeta((IPersistentMap)const__19);
prefetchChannels.bindRoot(new update$prefetch_channels());
final Var untilInterrupt = const__20;
untilInterrupt.setMeta((IPersistentMap)const__22);
untilInterrupt.bindRoot(new update$until_interrupt());
// Marked as a macro only after its root is bound. From then on, forms that name until-interrupt
// are expanded rather than called. The expander receives the whole form and the local environment
// ahead of desc and body.
const__20.setMacro();
// Recorded as taking two positional arguments, olookup and k.
final Var prefetchSegment = const__23;
prefetchSegment.setMeta((IPersistentMap)const__25);
prefetchSegment.bindRoot(new update$prefetch_segment());
// Called with a shutdown hook followed by alternating keyword and value pairs, for example
// (segment-prefetch-processor hook :prefetch-queue q :olookup o :segments-channel c). Keys that
// are left out bind nil, and keys not listed are ignored by the destructuring.
final Var segmentPrefetchProcessor = const__26;
segmentPrefetchProcessor.setMeta((IPersistentMap)const__28);
segmentPrefetchProcessor.bindRoot(new update$segment_prefetch_processor());
// Takes no arguments; its arglists hold one empty vector.
final Var droppingDispatcher = const__29;
droppingDispatcher.setMeta((IPersistentMap)const__31);
droppingDispatcher.bindRoot(new update$dropping_dispatcher());
// Three positional arguments: tx-promise, io-stats-bindings and probes-channel.
final Var channelForwardingDispatcher = const__32;
channelForwardingDispatcher.setMeta((IPersistentMap)const__34);
channelForwardingDispatcher.bindRoot(new update$channel_forwarding_dispatcher());
// Two positional arguments. The second is a map from which only :probes-channel and
// :prefetch-enabled? are destructured.
final Var toDispatcher = const__35;
toDispatcher.setMeta((IPersistentMap)const__37);
toDispatcher.bindRoot(new update$__GT_dispatcher());
// Takes a shutdown hook plus keyword options db-id, session-fn, unprocessed-updates-queue,
// prefetch-queue and prefetch-enabled?. The processor defined below also lists
// unprocessed-updates-queue.
final Var reader = const__38;
reader.setMeta((IPersistentMap)const__40);
reader.bindRoot(new update$reader());
// The first map supplies :new-index and :excised. The second is a context map of eight keys, among
// them index-sem, indexer and the processed and priority update queues.
final Var processNewIndex = const__41;
processNewIndex.setMeta((IPersistentMap)const__43);
processNewIndex.bindRoot(new update$process_new_index());
// The first map supplies :up-to-t. The second context map lists eleven keys, with index-sem tagged
// Semaphore, so interop calls on it in the body need no reflection.
final Var processRequestIndex = const__44;
processRequestIndex.setMeta((IPersistentMap)const__46);
processRequestIndex.bindRoot(new update$process_request_index());
// Arity [atom xf f & args]: any arguments after f are collected into args.
final Var swapXf = const__47;
swapXf.setMeta((IPersistentMap)const__49);
swapXf.bindRoot(new update$swap_xf_BANG_());
// Three positional arguments: db, dispatcher and tx-data.
final Var withTx = const__50;
withTx.setMeta((IPersistentMap)const__52);
withTx.bindRoot(new update$with_tx_STAR_());
// Unlike the keyword-option workers around it, this function takes two positional maps.
final Var processTransaction = const__53;
processTransaction.setMeta((IPersistentMap)const__55);
// The :as process-args binding keeps the whole context map available alongside the destructured
// queues. Callers pass the request first, as procargs, and the context map second.
processTransaction.bindRoot(new update$process_transaction());
// A shutdown hook plus ten keyword options. Through :as processor-args, the body can also use the
// whole options map, including keys it does not destructure.
final Var processor = const__56;
processor.setMeta((IPersistentMap)const__58);
processor.bindRoot(new update$processor());
// The same option keys recur across these arglists. writer-queue appears for fressianer, writer
// and extend-tree; log-tree-queue for process-request-index, writer and log-treeifier;
// block-notify-queue for notify-fressianer and block-notifier.
final Var fressianer = const__59;
fressianer.setMeta((IPersistentMap)const__61);
fressianer.bindRoot(new update$fressianer());
// The :tag on the arglist vector names org.fressian.impl.BytesOutputStream. Callers can use it to
// treat the return value as that type without reflection.
final Var fressianTxNotification = const__62;
fressianTxNotification.setMeta((IPersistentMap)const__64);
fressianTxNotification.bindRoot(new update$fressian_tx_notification());
// Keyword options fressian-for-notify-queue and block-notify-queue follow the shutdown hook.
final Var notifyFressianer = const__65;
notifyFressianer.setMeta((IPersistentMap)const__67);
notifyFressianer.bindRoot(new update$notify_fressianer());
// The two addMethod calls below cast writer-process's root to MultiFn. That var must therefore
// hold a multimethod by the time they run, or the cast throws ClassCastException. The cases are
// registered under :ensure-tree and :adopt-tree. Registering the same dispatch value again
// replaces the earlier method rather than adding a second one.
new update$fn__30010().invoke();
((MultiFn)const__68.getRawRoot()).addMethod(const__69,new update$fn__30018());
((MultiFn)const__68.getRawRoot()).addMethod(const__70,new update$fn__30025());
// Takes keyword options only, seven destructured keys. Through :as context, the whole options map
// is also available to the body.
final Var writer = const__71;
writer.setMeta((IPersistentMap)const__73);
writer.bindRoot(new update$writer());
// A shutdown hook followed by keyword options db-id, session-fn, block-notify-queue, t-now and
// db-ref.
final Var blockNotifier = const__74;
blockNotifier.setMeta((IPersistentMap)const__76);
blockNotifier.bindRoot(new update$block_notifier());
// Invoked before extend-tree is bound and before the handle-log-tree-request cases are added.
new update$fn__30070().invoke();
final Var extendTree = const__77;
extendTree.setMeta((IPersistentMap)const__79);
// Right after this binding, three cases are added to handle-log-tree-request, under :new-tail,
// :extend-tree and :excise-root. As with writer-process, that var's root must already be a MultiFn
// for the casts to succeed. extend-tree itself takes a map with :tail and :completed, plus a
// context map of seven keys.
extendTree.bindRoot(new update$extend_tree());
((MultiFn)const__80.getRawRoot()).addMethod(const__81,new update$fn__30093());
((MultiFn)const__80.getRawRoot()).addMethod(const__82,new update$fn__30099());
((MultiFn)const__80.getRawRoot()).addMethod(const__83,new update$fn__30105());
// The first argument is bound to _ and ignored. log-tree-queue is tagged LinkedBlockingQueue, and
// :as context keeps the whole options map.
final Var logTreeifier = const__84;
logTreeifier.setMeta((IPersistentMap)const__86);
logTreeifier.bindRoot(new update$log_treeifier());
// After this call, the next lines install the DatabaseImpl protocol. They set the var's :doc
// metadata to nil, check the method names with assert-same-protocol, and merge into the protocol
// map its interface, signatures, var, method map and method builders. The builder map has one
// entry. Its key is the var explicit-request-index, interned in *ns* with the signature metadata
// plus :protocol, and its value is an update$fn__30132. -reset-methods then rebuilds the method
// vars from the updated protocol map.
new update$fn__30129().invoke();
((IFn)const__88.getRawRoot()).invoke(const__89,const__90.getRawRoot(),const__91,null);
const__92.invoke(const__89,const__93);
((IFn)const__94.getRawRoot()).invoke(const__89,const__95.getRawRoot(),((IFn)const__90.getRawRoot()).invoke(const__99,const__100,const__101,const__102,const__89,const__103,const__105,const__106,RT.mapUniqueKeys(new Object[] {((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__110,((IFn)const__95.getRawRoot()).invoke(const__111,RT.mapUniqueKeys(new Object[] {const__112,const__89})))), new update$fn__30132()})));
((IFn)const__113.getRawRoot()).invoke(const__89.getRawRoot());
// Runs after DatabaseImpl is fully installed, so its method var already exists here.
new update$fn__30144().invoke();
// The IMaster protocol that follows is built the same way as DatabaseImpl, with five builders
// keyed by the interned vars remote-ips, internal-stop-database, internal-start-database,
// start-database and get-database. RT.map pairs each var with its builder in that order: fn__30212
// through fn__30264.
new update$fn__30209().invoke();
((IFn)const__88.getRawRoot()).invoke(const__116,const__90.getRawRoot(),const__91,null);
const__92.invoke(const__116,const__117);
((IFn)const__94.getRawRoot()).invoke(const__116,const__95.getRawRoot(),((IFn)const__90.getRawRoot()).invoke(const__119,const__100,const__120,const__102,const__116,const__103,const__126,const__106,RT.map(new Object[] {((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__127,((IFn)const__95.getRawRoot()).invoke(const__128,RT.mapUniqueKeys(new Object[] {const__112,const__116})))), new update$fn__30212(),((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__129,((IFn)const__95.getRawRoot()).invoke(const__130,RT.mapUniqueKeys(new Object[] {const__112,const__116})))), new update$fn__30223(),((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__131,((IFn)const__95.getRawRoot()).invoke(const__132,RT.mapUniqueKeys(new Object[] {const__112,const__116})))), new update$fn__30236(),((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__133,((IFn)const__95.getRawRoot()).invoke(const__134,RT.mapUniqueKeys(new Object[] {const__112,const__116})))), new update$fn__30251(),((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__135,((IFn)const__95.getRawRoot()).invoke(const__136,RT.mapUniqueKeys(new Object[] {const__112,const__116})))), new update$fn__30264()})));
((IFn)const__113.getRawRoot()).invoke(const__116.getRawRoot());
// CatalogService is installed next, following the same pattern, with three builders keyed by
// rename-database, delete-database and create-database. They pair with fn__30286, fn__30299 and
// fn__30312 respectively.
new update$fn__30283().invoke();
((IFn)const__88.getRawRoot()).invoke(const__139,const__90.getRawRoot(),const__91,null);
const__92.invoke(const__139,const__140);
((IFn)const__94.getRawRoot()).invoke(const__139,const__95.getRawRoot(),((IFn)const__90.getRawRoot()).invoke(const__142,const__100,const__143,const__102,const__139,const__103,const__147,const__106,RT.map(new Object[] {((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__148,((IFn)const__95.getRawRoot()).invoke(const__149,RT.mapUniqueKeys(new Object[] {const__112,const__139})))), new update$fn__30286(),((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__150,((IFn)const__95.getRawRoot()).invoke(const__151,RT.mapUniqueKeys(new Object[] {const__112,const__139})))), new update$fn__30299(),((IFn)const__107.getRawRoot()).invoke(const__108.get(),((IFn)const__109.getRawRoot()).invoke(const__152,((IFn)const__95.getRawRoot()).invoke(const__153,RT.mapUniqueKeys(new Object[] {const__112,const__139})))), new update$fn__30312()})));
((IFn)const__113.getRawRoot()).invoke(const__139.getRawRoot());
// Takes a single argument, sem, tagged Semaphore.
final Var acquireTransactorSemaphore = const__155;
acquireTransactorSemaphore.setMeta((IPersistentMap)const__157);
acquireTransactorSemaphore.bindRoot(new update$acquire_transactor_semaphore());
final Var withSemaphore = const__158;
withSemaphore.setMeta((IPersistentMap)const__160);
withSemaphore.bindRoot(new update$with_semaphore());
// Marked as a macro after binding, like until-interrupt. Its arglist is [sem & body], and like any
// macro it also receives the form and the environment first.
const__158.setMacro();
// Takes one positional argument, db.
final Var calculateBasisT = const__161;
calculateBasisT.setMeta((IPersistentMap)const__163);
calculateBasisT.bindRoot(new update$calculate_basis_t());
// Also takes a single db argument. The function object is update$patch_901.
final Var patch901 = const__164;
patch901.setMeta((IPersistentMap)const__166);
patch901.bindRoot(new update$patch_901());
// Runs between patch-901 and run-admin-command, so it sees everything bound above, including all
// three protocols.
new update$fn__30335().invoke();
// The second argument is destructured as a sequence: cmd is its first element and arg its optional
// second. For example, [:x {:a 1}] gives cmd :x and arg {:a 1}, while [:x] gives arg nil.
final Var runAdminCommand = const__167;
runAdminCommand.setMeta((IPersistentMap)const__169);
runAdminCommand.bindRoot(new update$run_admin_command());
// The first argument is a map supplying :threshold, :redline and :max-par, and the second is
// bytes. The :tag double on the arglist lets callers treat the result as a primitive double.
final Var computeIndexParallelism = const__170;
computeIndexParallelism.setMeta((IPersistentMap)const__172);
computeIndexParallelism.bindRoot(new update$compute_index_parallelism());
// Takes one argument, memidx-usage.
final Var startDynamicIndexParallelism = const__173;
startDynamicIndexParallelism.setMeta((IPersistentMap)const__175);
startDynamicIndexParallelism.bindRoot(new update$start_dynamic_index_parallelism());
// The last definition. Once it is bound, load returns, and every var of the namespace listed in
// the fields has its root.
final Var createMaster = const__176;
createMaster.setMeta((IPersistentMap)const__178);
createMaster.bindRoot(new update$create_master());
}

/**
 * Allocates only symbols, keywords, maps, Var references and Class lookups, and calls nothing from
 * torvania.update itself. That is why it can run before load. RT.var creates the namespace and the
 * var when absent, so each Var exists, still unbound, before load binds it.
 */
public static void __init0(){
const__0 = (Var) RT.var("clojure.core", "in-ns");
// The symbol passed to in-ns and compared against clojure.core in load.
const__1 = (AFn) Symbol.intern(null, "torvania.update");
const__2 = (AFn) Symbol.intern(null, "clojure.core");
const__3 = (Var) RT.var("clojure.core", "*warn-on-reflection*");
// The first RT.var on torvania.update also creates that namespace if it does not exist yet.
const__4 = (Var) RT.var("torvania.update", "max-unprocessed-queue");
// Two keys: :const true, and the column position 1.
const__8 = (AFn) RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "column"),1);
const__9 = 5L;
const__10 = (Var) RT.var("torvania.update", "PREFETCH_CHAN_BUFFER_SIZE");
const__11 = (AFn) RT.map(RT.keyword(null, "const"),Boolean.TRUE,RT.keyword(null, "column"),1);
const__12 = 10000L;
const__13 = (Var) RT.var("torvania.update", "background");
// :arglists is a list with one vector per arity; here there is one arity. The thread-name symbol
// itself carries {:tag String} metadata.
const__16 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null, "thread-name")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"),Symbol.intern(null, "String"))),Symbol.intern(null, "f"),Symbol.intern(null, "&"),Symbol.intern(null, "args"))))),RT.keyword(null, "column"),1);
const__17 = (Var) RT.var("torvania.update", "prefetch-channels");
const__19 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create()))),RT.keyword(null, "column"),1);
const__20 = (Var) RT.var("torvania.update", "until-interrupt");
const__22 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "desc"),Symbol.intern(null, "&"),Symbol.intern(null, "body"))))),RT.keyword(null, "column"),1);
const__23 = (Var) RT.var("torvania.update", "prefetch-segment");
const__25 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "olookup"),Symbol.intern(null, "k"))))),RT.keyword(null, "column"),1);
const__26 = (Var) RT.var("torvania.update", "segment-prefetch-processor");
// A nested {:keys [...]} inside an arglist records keyword-option destructuring after the &
// marker.
const__28 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "shutdown-hook"),Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "prefetch-queue"),Symbol.intern(null, "olookup"),Symbol.intern(null, "segments-channel"))))))),RT.keyword(null, "column"),1);
const__29 = (Var) RT.var("torvania.update", "dropping-dispatcher");
const__31 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create()))),RT.keyword(null, "column"),1);
const__32 = (Var) RT.var("torvania.update", "channel-forwarding-dispatcher");
const__34 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "tx-promise"),Symbol.intern(null, "io-stats-bindings"),Symbol.intern(null, "probes-channel"))))),RT.keyword(null, "column"),1);
const__35 = (Var) RT.var("torvania.update", "->dispatcher");
const__37 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "procargs"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "probes-channel"),Symbol.intern(null, "prefetch-enabled?"))))))),RT.keyword(null, "column"),1);
const__38 = (Var) RT.var("torvania.update", "reader");
const__40 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "shutdown-hook"),Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "db-id"),Symbol.intern(null, "session-fn"),Symbol.intern(null, "unprocessed-updates-queue"),Symbol.intern(null, "prefetch-queue"),Symbol.intern(null, "prefetch-enabled?"))))))),RT.keyword(null, "column"),1);
const__41 = (Var) RT.var("torvania.update", "process-new-index");
// Eight keys in the context map, so they are built with RT.vector rather than Tuple.create.
const__43 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "new-index"),Symbol.intern(null, "excised"))),RT.map(RT.keyword(null, "keys"),RT.vector(new Object[]{Symbol.intern(null, "db-ref"),Symbol.intern(null, "index-sem"),Symbol.intern(null, "indexer"),Symbol.intern(null, "db-id"),Symbol.intern(null, "processed-updates-queue"),Symbol.intern(null, "priority-updates-queue"),Symbol.intern(null, "requested-index-t-ref"),Symbol.intern(null, "result-push")})))))),RT.keyword(null, "column"),1);
const__44 = (Var) RT.var("torvania.update", "process-request-index");
const__46 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "up-to-t"))),RT.map(RT.keyword(null, "keys"),RT.vector(new Object[]{((IObj)Symbol.intern(null, "index-sem")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"),Symbol.intern(null, "Semaphore"))),Symbol.intern(null, "db-ref"),Symbol.intern(null, "processed-updates-queue"),Symbol.intern(null, "cluster"),Symbol.intern(null, "olookup"),Symbol.intern(null, "requested-index-t-ref"),Symbol.intern(null, "priority-updates-queue"),Symbol.intern(null, "db-id"),Symbol.intern(null, "indexer"),Symbol.intern(null, "log-tree-queue"),Symbol.intern(null, "shutdown-ref")})))))),RT.keyword(null, "column"),1);
const__47 = (Var) RT.var("torvania.update", "swap-xf!");
const__49 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "atom"),Symbol.intern(null, "xf"),Symbol.intern(null, "f"),Symbol.intern(null, "&"),Symbol.intern(null, "args"))))),RT.keyword(null, "column"),1);
const__50 = (Var) RT.var("torvania.update", "with-tx*");
const__52 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db"),Symbol.intern(null, "dispatcher"),Symbol.intern(null, "tx-data"))))),RT.keyword(null, "column"),1);
const__53 = (Var) RT.var("torvania.update", "process-transaction");
const__55 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "procargs"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "db-ref"),Symbol.intern(null, "processed-updates-queue"),Symbol.intern(null, "fressian-for-notify-queue"),Symbol.intern(null, "priority-updates-queue")),RT.keyword(null, "as"),Symbol.intern(null, "process-args")))))),RT.keyword(null, "column"),1);
const__56 = (Var) RT.var("torvania.update", "processor");
const__58 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "shutdown-hook"),Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),RT.vector(new Object[]{Symbol.intern(null, "unprocessed-updates-queue"),Symbol.intern(null, "fressian-for-notify-queue"),Symbol.intern(null, "priority-updates-queue"),Symbol.intern(null, "processed-updates-queue"),Symbol.intern(null, "index-sem"),Symbol.intern(null, "indexer"),Symbol.intern(null, "requested-index-t-ref"),Symbol.intern(null, "db-ref"),Symbol.intern(null, "db-id"),Symbol.intern(null, "session-fn")}),RT.keyword(null, "as"),Symbol.intern(null, "processor-args")))))),RT.keyword(null, "column"),1);
const__59 = (Var) RT.var("torvania.update", "fressianer");
const__61 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "shutdown-hook"),Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "processed-updates-queue"),Symbol.intern(null, "writer-queue"),Symbol.intern(null, "indexer"),Symbol.intern(null, "db-id"))))))),RT.keyword(null, "column"),1);
const__62 = (Var) RT.var("torvania.update", "fressian-tx-notification");
// Here the tag metadata sits on the arglist vector itself rather than on a parameter, so it
// describes the return value.
const__64 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(((IObj)Tuple.create(Symbol.intern(null, "processor-result"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"),Symbol.intern(null, "org.fressian.impl.BytesOutputStream")))))),RT.keyword(null, "column"),1);
const__65 = (Var) RT.var("torvania.update", "notify-fressianer");
const__67 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "shutdown-hook"),Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "fressian-for-notify-queue"),Symbol.intern(null, "block-notify-queue"))))))),RT.keyword(null, "column"),1);
// No metadata map is paired with writer-process. load only reads its root and casts it to MultiFn.
const__68 = (Var) RT.var("torvania.update", "writer-process");
const__69 = (Keyword) RT.keyword(null, "ensure-tree");
const__70 = (Keyword) RT.keyword(null, "adopt-tree");
const__71 = (Var) RT.var("torvania.update", "writer");
const__73 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),RT.vector(new Object[]{Symbol.intern(null, "writer-queue"),Symbol.intern(null, "log-tree-queue"),Symbol.intern(null, "block-threshold"),Symbol.intern(null, "log"),Symbol.intern(null, "cs"),Symbol.intern(null, "olookup"),Symbol.intern(null, "db-id")}),RT.keyword(null, "as"),Symbol.intern(null, "context")))))),RT.keyword(null, "column"),1);
const__74 = (Var) RT.var("torvania.update", "block-notifier");
const__76 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "shutdown-hook"),Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "db-id"),Symbol.intern(null, "session-fn"),Symbol.intern(null, "block-notify-queue"),Symbol.intern(null, "t-now"),Symbol.intern(null, "db-ref"))))))),RT.keyword(null, "column"),1);
const__77 = (Var) RT.var("torvania.update", "extend-tree");
const__79 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "tail"),Symbol.intern(null, "completed"))),RT.map(RT.keyword(null, "keys"),RT.vector(new Object[]{Symbol.intern(null, "cluster"),Symbol.intern(null, "olookup"),Symbol.intern(null, "writer-queue"),Symbol.intern(null, "segment-threshold"),Symbol.intern(null, "dir-threshold"),Symbol.intern(null, "root-id-ref"),Symbol.intern(null, "t-ref")})))))),RT.keyword(null, "column"),1);
// Read in the same way as writer-process: load casts its root to MultiFn in order to add three
// cases.
const__80 = (Var) RT.var("torvania.update", "handle-log-tree-request");
const__81 = (Keyword) RT.keyword(null, "new-tail");
const__82 = (Keyword) RT.keyword(null, "extend-tree");
const__83 = (Keyword) RT.keyword(null, "excise-root");
const__84 = (Var) RT.var("torvania.update", "log-treeifier");
const__86 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"),Symbol.intern(null, "&"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "olookup"),Symbol.intern(null, "log"),((IObj)Symbol.intern(null, "log-tree-queue")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"),Symbol.intern(null, "LinkedBlockingQueue")))),RT.keyword(null, "as"),Symbol.intern(null, "context")))))),RT.keyword(null, "column"),1);
// Resolves the protocol's interface class eagerly. If the class cannot be found, the static
// initializer fails and the namespace is not loaded.
const__87 = RT.classForName("torvania.update.DatabaseImpl");
const__88 = (Var) RT.var("clojure.core", "alter-meta!");
const__89 = (Var) RT.var("torvania.update", "DatabaseImpl");
const__90 = (Var) RT.var("clojure.core", "assoc");
const__91 = (Keyword) RT.keyword(null, "doc");
const__92 = (Var) RT.var("clojure.core", "assert-same-protocol");
// Each signature symbol carries its own :arglists metadata; the single entry here has arity [_].
const__93 = (ISeq) PersistentList.create(Arrays.asList(((IObj)Symbol.intern(null, "explicit-request-index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"))))))));
const__94 = (Var) RT.var("clojure.core", "alter-var-root");
const__95 = (Var) RT.var("clojure.core", "merge");
// :on names the interface as a symbol, and :on-interface holds the resolved Class. Both refer to
// torvania.update.DatabaseImpl.
const__99 = (AFn) RT.map(RT.keyword(null, "on"),Symbol.intern(null, "torvania.update.DatabaseImpl"),RT.keyword(null, "on-interface"),RT.classForName("torvania.update.DatabaseImpl"));
}

/**
 * Builds the remaining constants: the protocol signature and method maps, and the metadata for the
 * definitions from acquire-transactor-semaphore onward. The static block calls it after __init0
 * and before load.
 */
public static void __init1(){
const__100 = (Keyword) RT.keyword(null, "sigs");
// Maps :explicit-request-index to its signature map: tag nil, name symbol, arglists ([_]), and the
// doc string "User requested index.".
const__101 = (AFn) RT.map(RT.keyword(null, "explicit-request-index"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "explicit-request-index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_")))))),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"))))),RT.keyword(null, "doc"),"User requested index."));
const__102 = (Keyword) RT.keyword(null, "var");
const__103 = (Keyword) RT.keyword(null, "method-map");
// Each method keyword maps to itself, because the protocol function and the interface method share
// one name.
const__105 = (AFn) RT.map(RT.keyword(null, "explicit-request-index"),RT.keyword(null, "explicit-request-index"));
const__106 = (Keyword) RT.keyword(null, "method-builders");
const__107 = (Var) RT.var("clojure.core", "intern");
// load reads this var with get(), which returns the current thread's value. After in-ns, that is
// torvania.update.
const__108 = (Var) RT.var("clojure.core", "*ns*");
const__109 = (Var) RT.var("clojure.core", "with-meta");
// The name used when interning the method var. load merges its signature map with {:protocol
// DatabaseImpl} and attaches the result as metadata, so the var ends up with :doc, :arglists and
// :protocol.
const__110 = (AFn) ((IObj)Symbol.intern(null, "explicit-request-index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"))))));
const__111 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "explicit-request-index")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_")))))),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"))))),RT.keyword(null, "doc"),"User requested index.");
const__112 = (Keyword) RT.keyword(null, "protocol");
// Called once per protocol, after that protocol's alter-var-root, with the protocol map as its
// argument.
const__113 = (Var) RT.var("clojure.core", "-reset-methods");
// Same eager Class lookup as for DatabaseImpl, here for IMaster.
const__115 = RT.classForName("torvania.update.IMaster");
const__116 = (Var) RT.var("torvania.update", "IMaster");
// Five signatures. All except remote-ips take db-id after the ignored first argument, and
// internal-start-database also takes peer-prom.
const__117 = (ISeq) PersistentList.create(Arrays.asList(((IObj)Symbol.intern(null, "remote-ips")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_")))))),((IObj)Symbol.intern(null, "get-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),((IObj)Symbol.intern(null, "internal-start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id"), Symbol.intern(null, "peer-prom")))))  ),((IObj)Symbol.intern(null, "internal-stop-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),((IObj)Symbol.intern(null, "start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  )));
const__119 = (AFn) RT.map(RT.keyword(null, "on"),Symbol.intern(null, "torvania.update.IMaster"),RT.keyword(null, "on-interface"),RT.classForName("torvania.update.IMaster"));
// The doc strings record the contracts. The internal-* methods are to be called only while holding
// a semaphore. start-database is idempotent and returns a map with at least :status or :error.
const__120 = (AFn) RT.map(RT.keyword(null, "remote-ips"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "remote-ips")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_")))))),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"))))),RT.keyword(null, "doc"),"Returns set of connected remote ips"),RT.keyword(null, "get-database"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "get-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))),RT.keyword(null, "doc"),"Returns database if loaded"),RT.keyword(null, "internal-start-database"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "internal-start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id"), Symbol.intern(null, "peer-prom")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id"), Symbol.intern(null, "peer-prom")))),RT.keyword(null, "doc"),"Internal helper called only when holding semaphore. Delivers peer-prom when ready for peers to connect."),RT.keyword(null, "internal-stop-database"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "internal-stop-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))),RT.keyword(null, "doc"),"Internal helper called only when holding semaphore."),RT.keyword(null, "start-database"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))),RT.keyword(null, "doc"),"Starts database. Idempotent. Returns map with at least :status or :error key"));
// Identity method map with five entries, one per IMaster method.
const__126 = (AFn) RT.map(RT.keyword(null, "internal-start-database"),RT.keyword(null, "internal-start-database"),RT.keyword(null, "internal-stop-database"),RT.keyword(null, "internal-stop-database"),RT.keyword(null, "start-database"),RT.keyword(null, "start-database"),RT.keyword(null, "get-database"),RT.keyword(null, "get-database"),RT.keyword(null, "remote-ips"),RT.keyword(null, "remote-ips"));
const__127 = (AFn) ((IObj)Symbol.intern(null, "remote-ips")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"))))));
const__128 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "remote-ips")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_")))))),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"))))),RT.keyword(null, "doc"),"Returns set of connected remote ips");
const__129 = (AFn) ((IObj)Symbol.intern(null, "internal-stop-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id"))))) );
const__130 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "internal-stop-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))),RT.keyword(null, "doc"),"Internal helper called only when holding semaphore.");
const__131 = (AFn) ((IObj)Symbol.intern(null, "internal-start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id"), Symbol.intern(null, "peer-prom")))))  );
const__132 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "internal-start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id"), Symbol.intern(null, "peer-prom")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id"), Symbol.intern(null, "peer-prom")))),RT.keyword(null, "doc"),"Internal helper called only when holding semaphore. Delivers peer-prom when ready for peers to connect.");
const__133 = (AFn) ((IObj)Symbol.intern(null, "start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  );
const__134 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "start-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))),RT.keyword(null, "doc"),"Starts database. Idempotent. Returns map with at least :status or :error key");
const__135 = (AFn) ((IObj)Symbol.intern(null, "get-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  );
const__136 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "get-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))))  ),RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "db-id")))),RT.keyword(null, "doc"),"Returns database if loaded");
// Same eager Class lookup, here for CatalogService.
const__138 = RT.classForName("torvania.update.CatalogService");
const__139 = (Var) RT.var("torvania.update", "CatalogService");
// Three signatures, each of the form [_ arg].
const__140 = (ISeq) PersistentList.create(Arrays.asList(((IObj)Symbol.intern(null, "create-database")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))),((IObj)Symbol.intern(null, "delete-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  ),((IObj)Symbol.intern(null, "rename-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  )));
const__142 = (AFn) RT.map(RT.keyword(null, "on"),Symbol.intern(null, "torvania.update.CatalogService"),RT.keyword(null, "on-interface"),RT.classForName("torvania.update.CatalogService"));
// Per the doc strings, arg must contain :db-name, and rename-database also needs :new-name.
// Failure is reported through a :failed key in the returned map. Create and delete are documented
// as idempotent; rename is not.
const__143 = (AFn) RT.map(RT.keyword(null, "create-database"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "create-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  ),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg"))))),RT.keyword(null, "doc"),"Arg must contain :db-name key. Idempotent. Returns map with :failed on failure."),RT.keyword(null, "delete-database"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "delete-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  ),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg"))))),RT.keyword(null, "doc"),"Arg must contain :db-name key. Idempotent. Returns map with :failed on failure."),RT.keyword(null, "rename-database"),RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "rename-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  ),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg"))))),RT.keyword(null, "doc"),"Arg must contain :db-name :new-name keys.  Returns map with :failed on failure."));
const__147 = (AFn) RT.map(RT.keyword(null, "create-database"),RT.keyword(null, "create-database"),RT.keyword(null, "rename-database"),RT.keyword(null, "rename-database"),RT.keyword(null, "delete-database"),RT.keyword(null, "delete-database"));
const__148 = (AFn) ((IObj)Symbol.intern(null, "rename-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  );
const__149 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "rename-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  ),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg"))))),RT.keyword(null, "doc"),"Arg must contain :db-name :new-name keys.  Returns map with :failed on failure.");
const__150 = (AFn) ((IObj)Symbol.intern(null, "delete-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  );
const__151 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "delete-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  ),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg"))))),RT.keyword(null, "doc"),"Arg must contain :db-name key. Idempotent. Returns map with :failed on failure.");
const__152 = (AFn) ((IObj)Symbol.intern(null, "create-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  );
const__153 = (AFn) RT.map(RT.keyword(null, "tag"),null,RT.keyword(null, "name"),((IObj)Symbol.intern(null, "create-database")).withMeta((IPersistentMap)  RT.map(RT.keyword(null, "arglists"),  PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg")))))  ),RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "_"), Symbol.intern(null, "arg"))))),RT.keyword(null, "doc"),"Arg must contain :db-name key. Idempotent. Returns map with :failed on failure.");
const__155 = (Var) RT.var("torvania.update", "acquire-transactor-semaphore");
// The single parameter, sem, is tagged Semaphore.
const__157 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern(null, "sem")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"),Symbol.intern(null, "Semaphore"))))))),RT.keyword(null, "column"),1);
const__158 = (Var) RT.var("torvania.update", "with-semaphore");
const__160 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "sem"),Symbol.intern(null, "&"),Symbol.intern(null, "body"))))),RT.keyword(null, "column"),1);
const__161 = (Var) RT.var("torvania.update", "calculate-basis-t");
const__163 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db"))))),RT.keyword(null, "column"),1);
const__164 = (Var) RT.var("torvania.update", "patch-901");
const__166 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db"))))),RT.keyword(null, "column"),1);
const__167 = (Var) RT.var("torvania.update", "run-admin-command");
// A nested vector in the arglist records sequential destructuring of the second argument.
const__169 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "master"),Tuple.create(Symbol.intern(null, "cmd"),Symbol.intern(null, "&"),Tuple.create(Symbol.intern(null, "arg"))))))),RT.keyword(null, "column"),1);
const__170 = (Var) RT.var("torvania.update", "compute-index-parallelism");
// The :tag double metadata is placed on the arglist vector, so it marks the return type.
const__172 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(((IObj)Tuple.create(RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null, "threshold"),Symbol.intern(null, "redline"),Symbol.intern(null, "max-par"))),Symbol.intern(null, "bytes"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"),Symbol.intern(null, "double")))))),RT.keyword(null, "column"),1);
const__173 = (Var) RT.var("torvania.update", "start-dynamic-index-parallelism");
const__175 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "memidx-usage"))))),RT.keyword(null, "column"),1);
const__176 = (Var) RT.var("torvania.update", "create-master");
// Any number of arguments, all collected into args.
const__178 = (AFn) RT.map(RT.keyword(null, "arglists"),(PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "&"),Symbol.intern(null, "args"))))),RT.keyword(null, "column"),1);
}

static{
// The constants must exist before load runs, because load reads them without null checks.
__init0();
__init1();
// Pushes thread bindings, including *ns* and the class loader, for the current thread. in-ns
// inside load needs the *ns* binding so that it can change its value.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("torvania.update__init").getClassLoader());
try{
load();
}
finally
 {
// Runs in finally, so the pushed bindings are removed even when load throws. The thread is not
// left with *ns* set to torvania.update.
Var.popThreadBindings();
}
}
}
