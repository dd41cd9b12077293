package app.export.csv

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.DuplicatesViewModel
import com.fenratix.cleanup.AppHost
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.HomeActivity
import com.fenratix.cleanup.ui.activities.OtherActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors

/** Settings, analysis level, CSV export and the web page, from Home's settings icon. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)

    private fun settings(): OtherActivity {
        val home = AppHost.start(HomeActivity::class.java)
        home.findViewById<View>(R.id.settings).performClick()
        return AppHost.next(home) as OtherActivity
    }

    private fun OtherActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppHost.settle()
    }

    private val OtherActivity.shown get() = supportFragmentManager.findFragmentById(R.id.container)

    /** Imports the phone's contacts into Room with the app's own sync manager, as the welcome screen does. */
    private fun importContacts(screen: OtherActivity) {
        val helper = (screen.shown as SettingFragment).viewModel.contactsHelper
        Executors.newSingleThreadExecutor().submit { helper.saveContacts(helper.loadAllContacts()) }.get()
    }

    @Test
    fun settingsShowsTheVersionAndDeviceAndItsSwitchesAndRowsAct() {
        AppHost.boot()
        val screen = settings()
        assertTrue(AppHost.visibleTexts(screen).containsAll(listOf("Settings", "Version: 1.2.3(6)")))
        screen.click(R.id.switch_merge)
        assertFalse(prefs.getBoolean("merge_across_sources", true))
        screen.click(R.id.tv_tell_a_friend)
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.fenratix.cleanup"))
    }

    @Test
    fun anAnalysisSwitchTurnedOffIsStoredAndTheScanSkipsThatMatch() {
        AppHost.boot()
        AppHost.addContact("Bob", "Ray", listOf("+1 650 555 0200"), listOf("bob@example.com"))
        AppHost.addContact("Bob", "Ray", listOf("+1 650 555 0200"), listOf("bob@work.example.com"))
        val screen = settings()
        importContacts(screen)
        val scan = ViewModelProvider(screen, (screen.shown as SettingFragment).viewModelFactory)[DuplicatesViewModel::class.java]
        screen.click(R.id.tv_analysis_level)
        assertTrue(screen.shown is AnalysisLevelFragment)
        screen.click(R.id.switch_merge_name_phone)

        assertFalse(prefs.getBoolean("analysis_merge_name_phone", true))
        runBlocking {
            scan.processNabContacts()
            scan.processContacts(screen)
        }
        assertEquals(listOf<Any>(), scan.duplicateGroups.value)
        assertEquals(listOf(2), scan.phoneGroups.value!!.map { it.items.size })
    }

    @Test
    fun exportWritesTheRoomContactsToACsvAndSharesIt() {
        AppHost.boot()
        AppHost.addContact("Ann", "Lee", listOf("+1 650 555 0101", "+1 650 555 0102"), listOf("ann@example.com"))
        AppHost.addContact("Bob", "Stone", listOf("+1 650 555 0200"), listOf("bob@example.com"))
        val screen = settings()
        importContacts(screen)
        screen.click(R.id.tv_export)

        val send = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/csv", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = File(File(screen.getExternalFilesDir(null), "Cleanup/CSV"), uri.lastPathSegment!!)
        val lines = file.readText().split("\r\n").filter { it.isNotEmpty() }
        assertEquals("Prefix,First Name,Middle Name,Last Name,Suffix,Nick Name,Company,Job Position,Phone 1,Phone 2," +
            "Email 1,Address 1,Event 1,Notes,Website 1", lines[0])
        assertEquals(setOf(",Ann,,Lee,,,,,+1 650 555 0101,+1 650 555 0102,ann@example.com,,,,",
            ",Bob,,Stone,,,,,+1 650 555 0200,,bob@example.com,,,,"), lines.drop(1).toSet())
    }

    @Test
    fun theTermsRowOpensTheWebPageWithItsUrl() {
        AppHost.boot()
        val screen = settings()
        screen.click(R.id.tv_terms)
        val page = screen.shown as WebFragment
        assertEquals("http://vendor.example/mobile-tou.php", shadowOf(page.fragmentWebBinding.web).lastLoadedUrl)
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.terms_and_conditions)))
    }
}
