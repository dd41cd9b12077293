/*
 * Stand-in for florent37 RuntimePermission's Kotlin wrapper, com.github.florent37.runtimepermission.kotlin
 * (askPermission, KotlinRuntimePermission; not served by any registry here). askPermission asks at once through the
 * stand-in RuntimePermission; onDeclined (a, under its obfuscated name) adds the block run when a permission is refused.
 */
package com.github.florent37.runtimepermission.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import b.f.c.a.b_2
import com.github.florent37.runtimepermission.RuntimePermission

class KotlinRuntimePermission(private val runtimePermission: RuntimePermission) {

    fun onDeclined(block: (b_2) -> Unit): KotlinRuntimePermission {
        runtimePermission.onDeclined(block)
        return this
    }

    /** onDeclined */
    fun a(block: (b_2) -> Unit): KotlinRuntimePermission = onDeclined(block)
}

fun FragmentActivity.askPermission(vararg permissions: String, acceptedblock: (b_2) -> Unit): KotlinRuntimePermission {
    val runtimePermission = RuntimePermission(this, arrayOf(*permissions)).onAccepted(acceptedblock)
    runtimePermission.a()
    return KotlinRuntimePermission(runtimePermission)
}

fun Fragment.askPermission(vararg permissions: String, acceptedblock: (b_2) -> Unit): KotlinRuntimePermission =
    requireActivity().askPermission(*permissions, acceptedblock = acceptedblock)
