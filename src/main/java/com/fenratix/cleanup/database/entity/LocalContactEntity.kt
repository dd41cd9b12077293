/*
 * Holds one locally stored contact (name parts, photo bytes, phone, email, event, address, website
 * and IM lists, upload flag, backup id), with equality and hashing based only on the nullable id.
 */
package com.fenratix.cleanup.database.entity

import app.contact.model.Address2
import app.contact.model.Email2
import app.contact.model.Event
import app.contact.model.IM
import app.contact.model.PhoneNumber

data class LocalContactEntity(
    var id: Int?,
    var prefix: String,
    var firstName: String,
    var middleName: String,
    var surname: String,
    var suffix: String,
    var nickname: String,
    var photo: ByteArray?,
    var phoneNumbers: java.util.ArrayList<PhoneNumber>,
    var emails: java.util.ArrayList<Email2>,
    var events: java.util.ArrayList<Event>,
    var starred: Int,
    var addresses: java.util.ArrayList<Address2>,
    var source: String,
    var contactId: Int,
    var notes: String,
    var company: String,
    var jobPosition: String,
    var websites: java.util.ArrayList<String>,
    var IMs: java.util.ArrayList<IM>,
    var ringtone: String?,
    var isUploaded: Boolean,
    var backup_id: Int?
) {
    // Entities are compared by id only.
    override fun equals(other: Any?): Boolean {
        // Null or any other type is never equal.
        if (other !is LocalContactEntity) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, so two unsaved entities with null ids are equal and share a hash.
        return id ?: 0
    }
}
