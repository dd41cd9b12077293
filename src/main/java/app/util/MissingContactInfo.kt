/*
 * Lists nine kinds of missing contact data. The companion gives each constant extra names, so a
 * lookup by any of those names yields the same enum instance.
 */
package app.util

enum class MissingContactInfo {
    MISSING_NAME_AND_COMPANY,
    MISSING_EMAIL_AND_PHONE,
    MISSING_FIRST_NAME,
    MISSING_LAST_NAME,
    MISSING_FIRST_AND_LAST_NAME,
    MISSING_COMPANY,
    MISSING_EMAIL,
    MISSING_PHONE,
    MISSING_NO_CRITERIA;

    /** The short names ContactsByCriteria filters by. */
    companion object {
        val Name = MISSING_NAME_AND_COMPANY
        val EmailAndPhone = MISSING_EMAIL_AND_PHONE
        val FirstName = MISSING_FIRST_NAME
        val LastName = MISSING_LAST_NAME
        val FirstAndLastName = MISSING_FIRST_AND_LAST_NAME
        val Organization = MISSING_COMPANY
        val Email = MISSING_EMAIL
        val PhoneNumber = MISSING_PHONE
        // The names the sort sheet (SelectSortFragment) reads them under.
        val PHONE = MISSING_LAST_NAME
        val EMAIL = MISSING_FIRST_NAME
        val PUBLIC_EMAIL = MISSING_FIRST_AND_LAST_NAME
        val JOB_TITLE = MISSING_NAME_AND_COMPANY
        val COMPANY = MISSING_COMPANY
        val BIO = MISSING_EMAIL
        val LOCATION = MISSING_PHONE
        val ALL_INFO = MISSING_EMAIL_AND_PHONE
    }
}
