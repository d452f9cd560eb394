package app.work.scheduler

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    /** Stands for each worker WorkManager starts here, so the test sees the queue and no worker body runs. */
    class Recorded(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
        override fun doWork(): Result = Result.success()
    }

    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        workManager = TestWorkManagers.start(RuntimeEnvironment.getApplication(), object : WorkerFactory() {
            override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker = Recorded(c, p)
        })
    }

    @After
    fun tearDown() = TestWorkManagers.reset()

    private fun infos(name: String): List<WorkInfo> {
        val deadline = System.currentTimeMillis() + 10_000
        var list = workManager.getWorkInfosForUniqueWork(name).get()
        while (list.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            list = workManager.getWorkInfosForUniqueWork(name).get()
        }
        return list
    }

    @Test
    fun programStartEnqueuesTheBackgroundWorkers() {
        val failure = runCatching { BackgroundWork.start() }.exceptionOrNull()

        assertEquals(1, infos(SdkConfigDogWork.TAG).size)
        assertEquals(1, infos(AliveStWork.logTag).size)
        // The watchdog waits for the SDK's own config load.
        assertEquals(WorkInfo.State.ENQUEUED, infos(SdkConfigDogWork.TAG).single().state)
        // The daily-alive work's name is a hidden string decoded in its class init, which fails there (the class then
        // stays unusable: a later start in this JVM, as each test's program start is, gets NoClassDefFoundError).
        assertTrue(failure is ExceptionInInitializerError || failure is NoClassDefFoundError)
        assertTrue(runCatching { AppAliveWork.workTag }.isFailure)
    }

    @Test
    fun aliveCheckEnqueuesAgainOnlyWhenTheLastRunHasFinished() {
        WorkScheduler.scheduleAliveCheck(900L)
        val first = infos(AliveStWork.logTag).single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)

        WorkScheduler.scheduleAliveCheck(900L)
        Thread.sleep(500)
        // Still waiting: the same request stays.
        assertEquals(first.id, infos(AliveStWork.logTag).single().id)

        workManager.cancelUniqueWork(AliveStWork.logTag).result.get()
        WorkScheduler.scheduleAliveCheck(900L)
        val deadline = System.currentTimeMillis() + 10_000
        var now = infos(AliveStWork.logTag).single()
        while (now.id == first.id && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            now = infos(AliveStWork.logTag).single()
        }
        // The cancelled (finished) run was replaced by a new one.
        assertTrue(now.id != first.id)
        assertEquals(WorkInfo.State.ENQUEUED, now.state)
    }
}
