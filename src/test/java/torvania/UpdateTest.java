/*
 * Unit tests for helpers in torvania.update. clj evaluates code in that namespace, and load
 * requires it and defines check, which throws AssertionError showing both printed values.
 */
package torvania;

import clojure.lang.*;
import org.junit.*;

public class UpdateTest {
static Object clj(String code) {
// The in-ns prefix makes unqualified names resolve in torvania.update, and load-string returns the
// last form's value.
return RT.var("clojure.core", "load-string").invoke("(in-ns 'torvania.update) " + code);
}

@BeforeClass
public static void load() {
RT.var("clojure.core", "require").invoke(Symbol.intern(null, "torvania.update"));
clj("(defn check [expected actual] (when-not (= expected actual) (throw (AssertionError. (str \"expected \" (pr-str expected) \" but was \" (pr-str actual))))))");
}

@Test
public void namespaceLoadsWithEveryVarBoundAndProtocolsReachTheirImplementation() {
clj("(check nil (keys (remove (comp bound? val) (ns-publics 'torvania.update))))"
+ "(check true (contains? @@#'clojure.core/*loaded-libs* 'torvania.update))"
+ "(let [q (java.util.concurrent.LinkedBlockingQueue.)]"
+ "  (check {:op :request-index :up-to-t 3} (explicit-request-index {:priority-updates-queue q :t-now (atom 3)}))"
+ "  (check {:op :request-index :up-to-t 3} (.poll q)))");
}

@Test
public void withSemaphoreReleasesWhenItsBodyThrows() {
// with-semaphore is a macro, so it is expanded through eval. The permit count must return to 1
// after the body throws.
clj("(let [s (java.util.concurrent.Semaphore. 1)]"
+ "  (check :thrown (try (eval `(with-semaphore ~s (throw (Exception. \"boom\")))) (catch Exception e :thrown)))"
+ "  (check 1 (.availablePermits s)))");
}

@Test
public void untilInterruptStopsOnInterruptAndNamesOtherFailures() {
// An interrupt must end the until-interrupt loop within 2 s. Any other exception comes back as
// ExceptionInfo named "<label> failed".
clj("(let [t (Thread. (eval '(fn [] (until-interrupt \"waiting\" (Thread/sleep 10)))))]"
+ "  (.start t) (.interrupt t) (.join t 2000) (check false (.isAlive t)))"
+ "(check \"failing failed\" (try ((eval '(fn [] (until-interrupt \"failing\" (throw (Exception. \"x\"))))))"
+ "  (catch clojure.lang.ExceptionInfo e (.getMessage e))))");
}

@Test
public void indexParallelismFollowsTheMemoryIndex() {
// Parallelism is 1 at or below threshold and max-par at or above redline, and in between it grows
// linearly: 15 gives 1 + (15-10)/(20-10)*3 = 2.5. The background loop fed a constant 15 should
// store 2.5 within 1.5 s.
clj("(let [config {:threshold 10 :redline 20 :max-par 4}]"
+ "  (check [1.0 1.0 2.5 4.0 4.0] (map #(compute-index-parallelism config %) [0 10 15 20 30]))"
+ "  (swap! index-parallelism merge config)"
+ "  (let [t (start-dynamic-index-parallelism (constantly 15))]"
+ "    (Thread/sleep 1500) (.interrupt t)"
+ "    (check 2.5 (:parallelism @index-parallelism))))");
}
}
