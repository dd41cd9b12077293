package com.fenratix.cleanup.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.fenratix.cleanup.AppHost
import com.fenratix.cleanup.database.entity.BackupEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActivitiesStartTest {

    @Test
    fun everyActivityOfTheManifestIsCreatedStartedAndResumedThroughCleanupApp() {
        AppHost.boot()
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { it.name }.filter { it.startsWith(app.packageName) }
        assertEquals(23, activities.size)
        val failed = activities.mapNotNull { name ->
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            try {
                Robolectric.buildActivity(cls, intentFor(cls)).setup()
                AppHost.settle(1)
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }

    /** The extras the app hands the screens that need them (the backup list opens a backup's detail). */
    private fun intentFor(cls: Class<*>): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        if (cls == BackupDetailActivity::class.java) {
            val json = File(RuntimeEnvironment.getApplication().filesDir, "empty.json").apply { writeText("[]") }
            intent.putExtra("object", BackupEntity(1, "Backup", 0L, 0, json.path, json.path))
        }
        return intent
    }
}
