/*
 * Names three contact fields: phone number, name and email.
 */
package app.util

enum class ContactField {
    PHONE_NUMBER,
    NAME,
    EMAIL
}
