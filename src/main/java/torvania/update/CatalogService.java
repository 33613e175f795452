/*
 * Declares catalog commands to create, delete and rename a database.
 */
package torvania.update;

public interface CatalogService {
Object create_database(Object arg);
Object delete_database(Object arg);
Object rename_database(Object arg);
}
