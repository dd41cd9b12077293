/*
 * Function object that maps a contact entity to its lDisplayName.
 */
package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity

 object DisplayNameExtractor : (ContactDataEntity) -> String {
    override fun invoke(entity: ContactDataEntity): String = entity.lDisplayName
}
