/*
 * Runs delayed startup work as a suspend call. After a three-second delay it runs the
 * AppComponentHolder task on the caller's dispatcher, then InitTask on the main dispatcher, and
 * logs how many milliseconds both took. InitTask wraps BaseAppDelegate.logStartup so that any
 * exception is logged rather than thrown.
 */
package app.activity.lifecycle

import app.base.common.support.tools.log.AppLog
import support.text.StringDecoder
import support.text.StringDecoder as ByteCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StartupTask
constructor(
    private val delegate: BaseAppDelegate,
    private val initializer: AppComponentHolder,
) {
    suspend operator fun invoke() {
        delay(3_000L)
        val label = StringDecoder.decode(byteArrayOf(), 44)
        // Timing starts after the delay, so the logged figure covers only the two tasks: a start
        // of 1000 and an end of 1250 logs 250.
        val start = System.currentTimeMillis()
        initializer.task.run()
        // withContext suspends until InitTask has finished on the main thread, so the elapsed time
        // includes it.
        withContext(Dispatchers.Main) { InitTask(delegate).run() }
        val elapsed = System.currentTimeMillis() - start
        AppLog.tag(StringDecoder.decode(byteArrayOf(), 121))
            .log(
                StringBuilder()
                    .append('[')
                    .append(label)
                    .append(StringDecoder.decode(byteArrayOf(), 62))
                    .append(elapsed)
                    .append(ByteCipher.decode(byteArrayOf(), 123))
                    .toString()
            )
    }

    class InitTask
    constructor(private val delegate: BaseAppDelegate) {
        fun run() {
            try {
                BaseAppDelegate.logStartup(delegate)
            } catch (e: Exception) {
                AppLog.exception(e, ByteCipher.decode(byteArrayOf(), 199))
            }
        }
    }
}
