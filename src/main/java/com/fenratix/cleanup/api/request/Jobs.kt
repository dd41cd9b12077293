/*
 * Plain holder of title, department and company, where only title can be reassigned.
 */
package com.fenratix.cleanup.api.request

data class Jobs(
    var title: String?,
    val department: String?,
    val company: String?
)
