/*
 * Declares how AccountsEntity records are inserted, listed and cleared, and how a job status is
 * updated by external principal id.
 */
package app.database.dao

import com.fenratix.cleanup.database.entity.AccountsEntity

interface AccountsDao {
	fun insertAccount(account: AccountsEntity): Long

	fun update(externalPrincipalId: String, jobStatus: String)

	fun getAll(): List<AccountsEntity>

	fun deleteAllAccounts()
}
