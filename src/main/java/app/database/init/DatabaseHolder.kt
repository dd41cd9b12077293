package app.database.init

import android.app.Application
import com.fenratix.cleanup.database.ContactDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class DatabaseHolder(var application: Application) {
    lateinit var database: ContactDatabase

    /**
     * Each a() call creates a new single-thread executor and submits NoOpTask to it.
     */
    val callback: androidx.room.RoomDatabase.Callback=object : androidx.room.RoomDatabase.Callback() {
        override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
            val backgroundExecutor = Executors.newSingleThreadExecutor()
            backgroundExecutor.execute(NoOpTask)
            backgroundExecutor.shutdown()
        }
    }

}
