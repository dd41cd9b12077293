package com.fenratix.cleanup

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import standin.BackendServer
import standin.ContactsProviderStandIn
import java.io.File
import java.io.FileOutputStream

/**
 * The host's part, as Android and the user do it: the backend stand-in running with the app's server settings pointed at
 * it, the contacts provider stand-in registered, the permissions granted; then screens are started as the system starts
 * them and followed from one to the next.
 */
object AppHost {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { s ->
            System.setProperty("cleanup.mainServiceUrl", s.url())
            System.setProperty("cleanup.secondServiceUrl", s.url())
            System.setProperty("cleanup.googleAuthUrl", s.url() + "/google/o/oauth2/v2/auth")
            System.setProperty("cleanup.googleTokenUrl", s.url() + "/google/oauth2/v4/token")
            System.setProperty("cleanup.googleTokenInfoUrl", s.url() + "/google/oauth2/v3/tokeninfo")
            System.setProperty("cleanup.microsoftAuthUrl", s.url() + "/microsoft/common/oauth2/v2.0/authorize")
        }
    }

    /** Registers the contacts stand-in, grants the permissions and starts the server; call first in each test. */
    fun boot(): ContactsProviderStandIn {
        server
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // A device runs one process per app start; these tests run many in one JVM, so FileProvider's per-process cache
        // of its roots (the previous test's files dir) is cleared.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0a2e9d3b7c41")
        return ContactsProviderStandIn.attach(app, ShadowContentResolver::registerProviderInternal)
    }

    fun addContact(given: String, family: String, phones: List<String>, emails: List<String>): Long =
        ContactsProviderStandIn.addContact(
            RuntimeEnvironment.getApplication().contentResolver, null, null, given, family, phones, emails
        )

    fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /**
     * Lets background work and delayed posts run: [rounds] rounds of one second of main-looper time, then more while the
     * app's coroutine or OkHttp threads are still at work (a loaded machine is slower), for at most 15 s more.
     */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        }
        val end = System.currentTimeMillis() + 15_000
        while (busy() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    private fun busy() = Thread.getAllStackTraces().keys.any {
        (it.name.startsWith("DefaultDispatcher-worker") || it.name.startsWith("OkHttp")) && it.state == Thread.State.RUNNABLE
    }

    /** The activity [from] started last, created and resumed as the system would, or null. */
    fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun visibleTexts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
