package com.fenratix.cleanup

import com.fenratix.cleanup.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): CleanupApp, then the launcher activity, with a few contacts on
 * the phone; prints what the screen the app lands on shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.boot()
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@fabrikam.com"))
        var screen: android.app.Activity = AppHost.start(SplashActivity::class.java)
        repeat(10) {
            AppHost.settle()
            screen = AppHost.next(screen) ?: return@repeat
        }
        AppHost.settle()
        println("Screen: " + screen.javaClass.simpleName)
        AppHost.visibleTexts(screen).forEach { println("  " + it) }
        val png = File("target/start-screen.png")
        AppHost.screenshot(screen, png)
        println("Screenshot: " + png.absolutePath)
    }
}
