/*
 * Integration tests that start one shared master in a BeforeClass, define Clojure helpers in
 * torvania.update, and then drive admin commands, socket peers, log replay, indexing, the log tree
 * and excision through it. Work happens on background threads, so the helpers poll: they retry
 * until the expected state appears instead of checking once.
 */
package torvania;

import static torvania.UpdateTest.clj;

import org.junit.*;

public class TransactorTest {
@BeforeClass
public static void startMaster() {
// Requires the namespace and defines check, which the helper forms below use.
UpdateTest.load();
// Small thresholds make a three-datom transaction reach the index threshold, and with
// block-threshold 1 every log entry requests a new tail. wait-until tries up to 101 times, 50 ms
// apart, and returns the first truthy result or nil. transact waits up to 5000 ms for the promise,
// then waits for db-ref to reach the reported t; an error report has no :t, so it waits for 0.
// tree-entries walks from the root to dirs, then segments, then entries, and reads each entry's
// Fressian bytes.
clj("(require '[clojure.data.fressian :as fress])"
+ "(def master (create-master :port 0 :threshold 3 :block-threshold 1 :segment-threshold 2 :dir-threshold 2))"
+ "(defn start [db-name] (let [id (:db-id (run-admin-command master [:create-database {:db-name db-name}]))]"
+ "  (run-admin-command master [:start-database id]) (get-database master id)))"
+ "(defn wait-until [f] (loop [n 100] (or (f) (when (pos? n) (Thread/sleep 50) (recur (dec n))))))"
+ "(defn transact [db tx-data & [io-stats]] (let [p (promise)]"
+ "  (.put (:unprocessed-updates-queue db) {:db-id (:db-id db) :tx-data tx-data :tx-promise p :io-stats io-stats}) (let [r (deref p 5000 :timeout)] (wait-until #(>= (:t @(:db-ref db)) (:t r 0))) r)))"
+ "(defn datoms [db e] (get-in @(:db-ref db) [:novelty e :datoms]))"
+ "(defn index [db] (wait-until #(= (:t @(:db-ref db)) @(:t-now db))) (run-admin-command master [:request-index (:db-id db)]))"
+ "(defn tree-entries [db] (let [get #(some->> % (.get (:cluster db)))]"
+ "  (for [dir (get (:root (get [(:db-id db) :log-root]))) segment (get dir) entry (get segment)] (fress/read (:bytes entry)))))"
+ "(defn eventually [expected f] (wait-until #(= expected (f))) (check expected (f)))");
}

@Test
public void adminCommandsKeepTheCatalog() {
// Creating an existing name returns the same id, and ids are prefixed by the name. Starting twice
// gives :started and then :running. Rename refuses a taken target. After delete, every thread of
// the database must stop within 2 s of join.
clj("(let [run #(run-admin-command master %) {id :db-id} (run [:create-database {:db-name \"shop\"}])]"
+ "  (check {:db-name \"shop\" :db-id id} (run [:create-database {:db-name \"shop\"}]))"
+ "  (check true (.startsWith id \"shop-\"))"
+ "  (check \"Arg must contain :db-name\" (:failed (run [:create-database {}])))"
+ "  (check {:status :started :db-id id :t 0} (run [:start-database id]))"
+ "  (check {:status :running :db-id id} (run [:start-database id]))"
+ "  (check {:error \"Unknown database nope\"} (run [:start-database \"nope\"]))"
+ "  (check {:failed \"Database not started: nope\"} (run [:request-index \"nope\"]))"
+ "  (check {:failed \"Unknown command: :frobnicate\"} (run [:frobnicate]))"
+ "  (run [:create-database {:db-name \"taken\"}])"
+ "  (check \"Database already exists: taken\" (:failed (run [:rename-database {:db-name \"shop\" :new-name \"taken\"}])))"
+ "  (check \"Arg must contain :db-name and :new-name\" (:failed (run [:rename-database {:db-name \"shop\"}])))"
+ "  (check {:db-name \"store\" :db-id id} (run [:rename-database {:db-name \"shop\" :new-name \"store\"}]))"
+ "  (let [threads (:threads (get-database master id))]"
+ "    (check {:db-name \"store\" :deleted true} (run [:delete-database {:db-name \"store\"}]))"
+ "    (check nil (get (.get (:cluster (start \"other\")) :catalog) \"store\"))"
+ "    (check [] (filter #(do (.join % 2000) (.isAlive %)) threads))))");
}

@Test
public void peersTransactAndAreNotifiedOverSockets() {
// The sending socket reads two messages, the broker's reply and the broadcast, while the other
// socket gets only the broadcast. Storing [id 2] beforehand forces entity 2 to load from storage,
// so its later datoms include [2 :age 30]. That lookup also shows up on segments-channel, and the
// peer's io-stats arrive on probes-channel with t 1.
clj("(let [db (start \"peers\") id (:db-id db) port (.port ((:session-fn db)))"
+ "      connect #(let [s (doto (java.net.Socket. \"localhost\" port) (.setSoTimeout 5000))] [(java.io.DataInputStream. (.getInputStream s)) (java.io.DataOutputStream. (.getOutputStream s))])"
+ "      [other-in] (connect) [in out] (connect)"
+ "      receive #(let [b (byte-array (.readInt %))] (.readFully % b) (fress/read b))"
+ "      send (fn [tx-data] (let [b (fress/write {:db-id id :tx-data tx-data :io-stats {:peer \"p\"}})] (.writeInt out (.remaining b)) (.write out (.array b) 0 (.remaining b))))"
+ "      tx [[:db/add 1 :name \"ann\"] [:db/add 2 :name \"bob\"]]]"
+ "  (.put (:cluster db) [id 2] #{[2 :age 30]})"
+ "  (send tx)"
+ "  (check [{:db-id id :t 1 :tx-data tx} {:db-id id :t 1 :tx-data tx}] [(receive in) (receive in)])"
+ "  (check {:db-id id :t 1 :tx-data tx} (receive other-in))"
+ "  (check #{\"127.0.0.1\"} (run-admin-command master [:remote-ips]))"
+ "  (wait-until #(.get (:cluster db) [id :log 1]))"
+ "  (check {:db-id id :t 1 :tx-data tx} (fress/read (.get (:cluster db) [id :log 1])))"
+ "  (check [[id 2] #{[2 :age 30]}] (.poll (:segments-channel db) 2 java.util.concurrent.TimeUnit/SECONDS))"
+ "  (check {:peer \"p\" :t 1} (.poll (:probes-channel db)))"
+ "  (check 2 (:t (transact db [[:db/retract 1 :name \"ann\"]])))"
+ "  (check #{} (datoms db 1))"
+ "  (check {:db-id id :error \"Unknown operation :db/frob\"} (transact db [[:db/frob 1 :name \"x\"]]))"
+ "  (check 3 (:t (transact db [[:db/add 2 :age 31]])))"
+ "  (check #{[2 :name \"bob\"] [2 :age 30] [2 :age 31]} (datoms db 2)))");
}

@Test
public void restartedDatabaseReplaysItsLog() {
// Stopping and restarting rebuilds t 2 and the novelty of entity 1 from the stored log.
clj("(let [db (start \"restart\") id (:db-id db)]"
+ "  (transact db [[:db/add 1 :name \"ann\"]])"
+ "  (transact db [[:db/add 1 :age 7]])"
+ "  (wait-until #(.get (:cluster db) [id :log 2]))"
+ "  (check {:status :stopped :db-id id} (internal-stop-database master id))"
+ "  (check {:status :started :db-id id :t 2} (start-database master id))"
+ "  (check #{[1 :name \"ann\"] [1 :age 7]} (datoms (get-database master id) 1)))");
}

@Test
public void requestedIndexWritesSegmentsAndEmptiesNovelty() {
// Indexing up to t 1 empties novelty and writes one segment per entity plus {:index-t 1}. A
// retract after that loads entity 1 from its segment and removes the datom.
clj("(let [db (start \"index\") id (:db-id db)]"
+ "  (transact db [[:db/add 1 :name \"ann\"] [:db/add 2 :name \"bob\"]])"
+ "  (check {:op :request-index :up-to-t 1} (index db))"
+ "  (eventually {} #(:novelty @(:db-ref db)))"
+ "  (check {:index-t 1} (.get (:cluster db) [id :index]))"
+ "  (check #{[1 :name \"ann\"]} (.get (:cluster db) [id 1]))"
+ "  (transact db [[:db/retract 1 :name \"ann\"]])"
+ "  (check #{} (datoms db 1)))");
}

@Test
public void noveltyAtTheThresholdIsIndexed() {
// Three datoms meet :threshold 3, so indexing starts without any request.
clj("(let [db (start \"threshold\") id (:db-id db)]"
+ "  (transact db [[:db/add 1 :a 1] [:db/add 2 :a 2] [:db/add 3 :a 3]])"
+ "  (eventually {:index-t 1} #(.get (:cluster db) [id :index]))"
+ "  (check #{[3 :a 3]} (.get (:cluster db) [id 3])))");
}

@Test
public void logTreeHoldsEveryEntryInOrder() {
// The t values held in the tree and in the in-memory log must together be 1 through 6 in order,
// and the root must hold more than one dir.
clj("(let [db (start \"tree\") id (:db-id db)]"
+ "  (dotimes [i 6] (transact db [[:db/add 1 :n i]]))"
+ "  (eventually (range 1 7) #(concat (map :t (tree-entries db)) (map :t @(:log db))))"
+ "  (check true (< 1 (count (.get (:cluster db) (:root (.get (:cluster db) [id :log-root])))))))");
}

@Test
public void excisedEntityLeavesIndexAndLogTree() {
// After excising 7, the first tree entry keeps only the datom for 8, the excise transaction's own
// entry has empty tx-data, and the segment for 7 is removed.
clj("(let [db (start \"excise\") id (:db-id db)]"
+ "  (transact db [[:db/add 7 :name \"gone\"] [:db/add 8 :name \"kept\"]])"
+ "  (index db)"
+ "  (wait-until #(.get (:cluster db) [id 7]))"
+ "  (transact db [[:db/excise 7]])"
+ "  (index db)"
+ "  (eventually [[[:db/add 8 :name \"kept\"]] []] #(map :tx-data (tree-entries db)))"
+ "  (check nil (.get (:cluster db) [id 7])))");
}
}
