package app.work.scheduler

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executors

/** The WorkManager the widget and background-work tests queue on, made as the manifest's start-up provider would (not run under Robolectric). */
object TestWorkManagers {

    fun start(app: Context, workers: WorkerFactory? = null): WorkManager {
        reset()
        val config = Configuration.Builder()
            .setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor())
        workers?.let { config.setWorkerFactory(it) }
        WorkManager.initialize(app, config.build())
        return WorkManager.getInstance(app)
    }

    // WorkManager's instance is a static that outlives the test's application (and other tests make it too).
    fun reset() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    // Read off the main thread, as Room requires.
    fun delayOf(app: Context, info: WorkInfo): Long = Executors.newSingleThreadExecutor().submit<Long> {
        WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())?.initialDelay ?: 0L
    }.get()
}
