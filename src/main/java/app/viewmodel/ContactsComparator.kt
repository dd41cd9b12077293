package app.viewmodel

import com.fenratix.cleanup.database.entity.ContactDataEntity

/**
 * Orders contacts by the sort key of [mode]: 0 first name, 1 surname, 2 company, 3 first and last
 * name, the keys ContactDataEntity.compareTo reads for sort codes 123, 124, 125 and any other.
 */
class ContactsComparator(private val mode: Int) : Comparator<ContactDataEntity> {
    override fun compare(first: ContactDataEntity, second: ContactDataEntity): Int {
        ContactDataEntity.sorting = when (mode) {
            0 -> 123
            1 -> 124
            2 -> 125
            else -> 0
        }
        return first.compareTo(second)
    }
}
