/*
 * Mutable holder of a title, organization and primary flag, all nullable.
 */
package com.fenratix.cleanup.api.response

data class Org(
        var title: String?,
        var organization: String?,
        var primary: Boolean?
)
