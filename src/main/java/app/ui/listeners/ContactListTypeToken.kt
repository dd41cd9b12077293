/*
 * Captures the generic list type that Gson needs to parse a JSON array into ContactDataEntity
 * objects.
 */
package app.ui.listeners

import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.google.gson.reflect.TypeToken

class ContactListTypeToken : TypeToken<List<ContactDataEntity?>?>()
