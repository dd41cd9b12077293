/*
 * Copies a checkbox's checked state onto the selected flag of the backup entity that the owning
 * BackupViewHolder currently holds.
 */
package app.contacts.viewholder

import android.widget.CompoundButton

class BackupCheckChangeListener(private val owner: BackupViewHolder) : CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		owner.mBackupData.selected = isChecked
	}
}
