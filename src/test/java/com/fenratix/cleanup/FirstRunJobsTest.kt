package com.fenratix.cleanup

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenratix.cleanup.ui.activities.AnalysisActivity
import com.fenratix.cleanup.ui.activities.FullPartialResultActivity
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.fenratix.cleanup.ui.activities.SplashActivity
import com.fenratix.cleanup.ui.activities.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The first run and the duplicate scan, from the launcher on: Splash, the contacts permission, Welcome, the
 * smart-matching dialog, the import into Room, the scan and its result summary; and a later run landing on Home.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

    /** Seven contacts: Anna twice alike (a full duplicate), Bob with one email twice (a partial one), Eve and Finn
     * sharing a phone, and Carl. */
    private fun addContacts() {
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Anna", "Lee", listOf("+1 650 555 0101"), listOf("anna@acme-corp.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0102"), listOf("bob@fabrikam.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0199"), listOf("bob@fabrikam.com"))
        AppHost.addContact("Eve", "Kim", listOf("+1 650 555 0500"), listOf())
        AppHost.addContact("Finn", "Oak", listOf("+1 650 555 0500"), listOf())
        AppHost.addContact("Carl", "Park", listOf("+1 650 555 0300"), listOf("carl@example.com"))
    }

    private fun welcome(): WelcomeActivity {
        val splash = AppHost.start(SplashActivity::class.java)
        AppHost.settle()
        return AppHost.next(splash) as WelcomeActivity
    }

    private fun storedContacts() = app.openOrCreateDatabase("contact_database", 0, null).use {
        DatabaseUtils.longForQuery(it, "SELECT COUNT(*) FROM contact_data_table", null).toInt()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Lets the screens run until [done] holds: the import and the scan take their own time on the IO pool. */
    private fun settleUntil(done: () -> Boolean) = repeat(100) { if (!done()) AppHost.settle(2) }

    @Test
    fun firstRunGoesThroughThePermissionToWelcome() {
        AppHost.boot()
        val welcome = welcome()
        assertEquals(1, prefs.getInt("user_visible_app", 0))
        assertTrue(AppHost.visibleTexts(welcome).contains(app.getString(R.string.analyze_contacts)))
    }

    @Test
    fun aDeniedPermissionShowsTheDialog() {
        AppHost.boot()
        val contacts = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        shadowOf(app).denyPermissions(*contacts)
        contacts.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val splash = AppHost.start(SplashActivity::class.java)
        AppHost.settle()
        val request = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(contacts.size) { PackageManager.PERMISSION_DENIED })
        AppHost.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.allow_permission_to_access),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(0, prefs.getInt("user_visible_app", 0))
    }

    @Test
    fun aLaterRunRebuildsTheCopyAndLandsOnHome() {
        AppHost.boot()
        addContacts()
        prefs.edit().putBoolean("is_user_first_time", false).commit()
        val splash = AppHost.start(SplashActivity::class.java)
        settleUntil { splash.isFinishing }
        assertTrue(AppHost.next(splash) is HomeActivity)
        assertEquals(7, prefs.getInt("total_contacts", 0))
        assertEquals(7, storedContacts())
    }

    @Test
    fun welcomeLinksAndAnalyzeWithoutSmartMatchingImportTheContacts() {
        AppHost.boot()
        addContacts()
        val welcome = welcome()
        val links = welcome.findViewById<TextView>(R.id.tv_link)
        (links.text as Spannable).getSpans(0, links.text.length, ClickableSpan::class.java)[0].onClick(links)
        assertEquals(app.getString(R.string.terms_of_use), shadowOf(welcome).nextStartedActivity.getStringExtra("title"))
        welcome.findViewById<CheckBox>(R.id.check_enable_smart_matching).isChecked = false
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        welcome.findViewById<View>(R.id.tv_analyze).performClick()
        settleUntil { welcome.isFinishing }
        assertEquals(7, storedContacts())
        assertFalse(prefs.getBoolean("is_user_first_time", true))
        assertTrue(AppHost.next(welcome) is AnalysisActivity)
    }

    @Test
    fun analyzeShowsTheDuplicateCountsAndTheRowsOpenTheirLists() {
        AppHost.boot()
        addContacts()
        val welcome = welcome()
        welcome.findViewById<View>(R.id.tv_analyze).performClick()
        AppHost.settle()
        val info = welcome.supportFragmentManager.findFragmentByTag(welcome.mivoTroTag) as DialogFragment
        info.requireDialog().findViewById<View>(R.id.tv_got_it).performClick()
        settleUntil { welcome.isFinishing }
        assertNull(welcome.supportFragmentManager.findFragmentByTag(welcome.mivoTroTag))
        val analysis = AppHost.next(welcome) as AnalysisActivity
        settleUntil { analysis.findViewById<View>(R.id.tv_total_contacts_count) != null }
        assertEquals("7", text(analysis, R.id.tv_total_contacts_count))
        assertEquals("2", text(analysis, R.id.tv_full_partial_contacts_count))
        assertEquals("5", text(analysis, R.id.tv_contacts_after_clean_count))
        assertEquals("28%", text(analysis, R.id.tv_speed))
        assertEquals("1", text(analysis, R.id.tv_duplicate_phone_contacts_count))
        assertEquals("0", text(analysis, R.id.tv_duplicate_email_contacts_count))
        assertEquals("0", text(analysis, R.id.tv_similar_name_count))
        analysis.findViewById<View>(R.id.rl_full_partial_contacts).performClick()
        assertEquals(FullPartialResultActivity::class.java.name, shadowOf(analysis).nextStartedActivity.component!!.className)
        assertEquals(2, FullPartialResultActivity.contactList!!.size)
        analysis.findViewById<View>(R.id.rl_duplicate_phone_contacts).performClick()
        assertEquals(app.getString(R.string.duplicate_phone_only_contacts), shadowOf(analysis).nextStartedActivity.getStringExtra("title"))
        assertEquals(listOf("Eve Kim", "Finn Oak"), OtherActivity.contactList!!.single()!!.items.map { it.lNameToDisplay })
    }
}
