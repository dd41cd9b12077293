/*
 * Pairs an optional Org value with an optional type string.
 */
package com.fenratix.cleanup.api.response

/**
 * value is a var, so it can be replaced after construction.
 */
data class Job(var value: Org?, val type: String?)
