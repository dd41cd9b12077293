package app.util

/**
 * Combined cases such as MISSING_FIRST_AND_LAST_NAME sit beside the single-field ones.
 */
enum class MissingContactInfo {
    MISSING_NAME_AND_COMPANY,
    MISSING_EMAIL_AND_PHONE,
    MISSING_FIRST_NAME,
    MISSING_LAST_NAME,
    MISSING_FIRST_AND_LAST_NAME,
    MISSING_COMPANY,
    MISSING_EMAIL,
    MISSING_PHONE,
    MISSING_NO_CRITERIA
}
