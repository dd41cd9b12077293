/*
 * Binds a BackupEntity row, sends its taps to a BackupClickListener and keeps the entity's
 * selected flag in sync with the row checkbox. bindPosition stores the index that bindItem and
 * later clicks use.
 */
package app.contacts.viewholder

import android.view.View

import app.base.ItemViewHolder
import app.databinding.BackupItemBinding

import com.fenratix.cleanup.database.entity.BackupEntity

class BackupViewHolder(view : View, private val listener: BackupClickListener) : ItemViewHolder(view) {

	val binding: BackupItemBinding? by lazy { p.l.d.a(view) as BackupItemBinding? }
	private var position          = -1
	lateinit var mBackupData : BackupEntity

	interface BackupClickListener {

		fun onBackupClick(backup: BackupEntity, view: View, position: Int)
	}

	override fun onClick(view: View) {
		listener.onBackupClick(mBackupData, itemView, position)
	}

	override fun onLongClick(view: View?) : Boolean {
		// Returning false leaves the long press unconsumed.
		return false
	}

	override fun bindItem(item: Any?) {
		if (item is BackupEntity) {
			mBackupData = item
			binding
			binding?.backup = mBackupData
			binding?.setPosition(position)
			binding?.handler = listener
			binding?.executePendingBindings()
			// A new listener is set on every bind. Because it reads owner.mBackupData when
			// toggled, a toggle after rebinding updates the newly bound entity.
			binding?.checkBox?.setOnCheckedChangeListener(BackupCheckChangeListener(this))
		}
	}

	override fun bindPosition(position: Int) {
		this.position = position
	}
}
