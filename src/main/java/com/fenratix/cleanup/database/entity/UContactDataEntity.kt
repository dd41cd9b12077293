/*
 * Maps one stored contact to a row of the Room table contact_data_table, with an explicit column
 * name for each property: name parts, suggestion ranking fields, phone and email lists, job,
 * flags, request id and upload status.
 */
package com.fenratix.cleanup.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fenratix.cleanup.api.request.Job
import com.fenratix.cleanup.api.response.Phones

@Entity(tableName = "contact_data_table")
data class UContactDataEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int? = null,
    @ColumnInfo(name = "ph_id")
    var contactId: String,
    @ColumnInfo(name = "cid")
    var cid: String,
    @ColumnInfo(name = "create_date")
    var create_date: Long,
    @ColumnInfo(name = "update_date")
    var update_date: Long,
    @ColumnInfo(name = "firstName")
    var firstName: String,
    @ColumnInfo(name = "middleName")
    var middleName: String,
    @ColumnInfo(name = "lastName")
    var lastName: String,
    @ColumnInfo(name = "fullName")
    var fullName: String,
    @ColumnInfo(name = "nickname")
    var nickname: String,
    @ColumnInfo(name = "suggestionCount")
    var suggestionCount: Int,
    @ColumnInfo(name = "suggestionRank")
    var suggestionRank: String,
    @ColumnInfo(name = "suggestionSortDate")
    var suggestionSortDate: Long,
    @ColumnInfo(name = "phones")
    var phones: ArrayList<Phones>,
    @ColumnInfo(name = "emails")
    var emails: ArrayList<Phones>,
    @ColumnInfo(name = "jobs")
    var jobs: Job?,
    @ColumnInfo(name = "iAmMe")
    var iAmMe: Boolean,
    @ColumnInfo(name = "isEmailScanContact")
    var isEmailScanContact: Boolean,
    @ColumnInfo(name = "request_id")
    var requestId: String,
    @ColumnInfo(name = "is_uploaded")
    var is_uploaded: String,
)
