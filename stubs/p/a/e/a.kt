/*
 * Stand-in for the obfuscated names the original build gave androidx.activity.result: a is ActivityResult (v its
 * resultCode) and ActivityResultLauncher.a(input, options) its launch; each forwards to the real member.
 */
package p.a.e

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

typealias a = ActivityResult

val ActivityResult.v: Int
    get() = resultCode

fun <I> ActivityResultLauncher<I>.a(input: I, options: ActivityOptionsCompat?) = launch(input, options)
