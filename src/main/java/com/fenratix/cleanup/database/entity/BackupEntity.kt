/*
 * Describes one saved contact backup: its name, time, contact count and two file paths, plus the
 * selected and checkBoxEnabled flags. It is Parcelable, with writeToParcel and
 * Creator.createFromParcel using the same field order, and it offers two display strings built
 * from backupTime. Equality and hashing use only id, so copies that differ in selection state or
 * paths still match.
 */
package com.fenratix.cleanup.database.entity

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date

data class BackupEntity(
    var id: Int?,
    var backupName: String,
    var backupTime: Long,
    var totalContact: Int,
    var backupPath: String,
    var backupJSONPath: String,
    var selected: Boolean = false,
    var checkBoxEnabled: Boolean = false
) : Parcelable {

    /** The argument names the merge backup (AddBackupDataSuspend) records a backup with. */
    constructor(id: Int?, backupName: String?, createTs: Long, mergeCount: Int, type: String?, groupName: String) :
        this(id, backupName.orEmpty(), createTs, mergeCount, type.orEmpty(), groupName)

    /**
     * backupTime is read as epoch milliseconds and shown as day/month/two-digit year with 12-hour
     * time and an AM/PM marker, in the default locale and time zone.
     */
    val formattedDate: String
        get() = SimpleDateFormat("dd/MM/yy hh:mm a").format(Date(this.backupTime))

    val formattedDate2: String
        get() = SimpleDateFormat("dd/MM/yy").format(Date(this.backupTime))

    override fun equals(other: Any?): Boolean = id == (other as? BackupEntity)?.id

    /**
     * A null id hashes to 0, which keeps hashing in line with the id-only equality.
     */
    override fun hashCode(): Int = id ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            // No id follows a 0 flag, so the reader must take the flag first to stay aligned with
            // the remaining fields.
            parcel.writeInt(0)
        }
        parcel.writeString(backupName)
        parcel.writeLong(backupTime)
        parcel.writeInt(totalContact)
        parcel.writeString(backupPath)
        parcel.writeString(backupJSONPath)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (checkBoxEnabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<BackupEntity> {
        override fun createFromParcel(parcel: Parcel): BackupEntity {
            return BackupEntity(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<BackupEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackupEntity> = Creator()
    }

}
