/*
 * Declares master operations on databases by id and a listing of connected peer addresses.
 */
package torvania.update;

public interface IMaster {
Object remote_ips();
Object get_database(Object db_id);
Object internal_start_database(Object db_id, Object peer_prom);
Object internal_stop_database(Object db_id);
Object start_database(Object db_id);
}
