/*
 * Declares one method that, per UpdateTest, queues and returns a request-index op.
 */
package torvania.update;

public interface DatabaseImpl {
Object explicit_request_index();
}
