package app.contacts.sync

/**
 * Defers helper.showToast with the captured account name and contact id until run.
 */
class ContactRefreshTask(
    private val helper: ContactSyncManager,
    private val accountName: String,
    private val contactId: Int
): Runnable{
    override fun run() {
        helper.showToast(
            helper.context, accountName, contactId
        )
    }

}
