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
    val callback: p.v.i.a=object : p.v.i.a() {
        override fun a(db: p.x.a.b_2) {
            val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
            backgroundExecutor.execute(NoOpTask)
        }
    }

}
