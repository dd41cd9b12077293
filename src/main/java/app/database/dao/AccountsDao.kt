package app.database.dao

import com.fenratix.cleanup.database.entity.AccountsEntity

interface AccountsDao {
	fun insertAccount(account: AccountsEntity): Long

	fun updateAccount(email: String, userId: String)

	fun getAllAccounts(): List<AccountsEntity>

	/**
	 * Removes every account row, not a single account.
	 */
	fun deleteAllAccounts()
}
