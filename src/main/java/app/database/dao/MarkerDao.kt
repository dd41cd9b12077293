/*
 * Declares no members, so this interface gives callers no operations.
 */
package app.database.dao

interface MarkerDao {
}
