/*
 * Runs one scan pass as a suspend call on the IO dispatcher, sharing a single CacheSettings object
 * as its state. That object is posted to executor.stateData with limit 100 before scanning and 102
 * after, and it carries a ScanResult that the scanner callbacks fill. The executor's busy and
 * canRun flags decide whether scanners start, and early exits report through notifyFinished.
 */
package app.junk.scan

import android.util.Log
import app.console.report.EventDispatcher
import app.media.model.CacheSettings
import app.media.model.ItemCard
import app.junk.core.model.ScanResult
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import support.progress.callback.ProgressObserver.ResultCallback
import support.text.StringDecoder

class JunkScanLambda(private val executor: JunkExecutor) {

    // Runs every scanner of the executor on the IO dispatcher and publishes the scan state.
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val handlePackageUpdate = CacheSettings()

            handlePackageUpdate.limit = 100
            executor.stateData.postValue(handlePackageUpdate)
            Log.d(ByteStringDecoder.decode(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 28))
            EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 144))

            val result = ScanResult(offset = 0L, items = ArrayList())
            // Attaching the result to the state object lets every enqueueFirst and notifyFinished
            // call carry the items found so far.
            handlePackageUpdate.callback = result

            if (executor.items.isNullOrEmpty()) {
                Log.d(ByteStringDecoder.decode(byteArrayOf(), 226), ByteStringDecoder.decode(byteArrayOf(), 62))
                executor.notifyFinished(handlePackageUpdate)
                return@withContext
            }

            // A scan that is already running is not started again.
            if (executor.busy.get()) {
                executor.notifyFinished(handlePackageUpdate)
                Log.d(StringDecoder.decode(byteArrayOf(), 255), ByteStringDecoder.decode(byteArrayOf(), 208))
                return@withContext
            }

            for (row in executor.items) {
                // canRun is read for each row and skipped with continue, so clearing it mid-scan
                // stops later scanners but still reaches the final posting below.
                if (!executor.canRun.get()) continue

                // Setting busy before the first scanner makes a concurrent invoke return at the
                // busy check above.
                executor.busy.set(true)

                // The callback casts each reported value to ItemCard, which throws
                // ClassCastException for any other type, then records it and re-enqueues the
                // state.
                if (row.canShowWithCallback(ResultCallback { value: Any? ->
                        val entry = value as ItemCard
                        result.items?.add(entry)
                        // offset sums the card ids, so cards with ids 3 and 5 leave it at 8.
                        result.offset += entry.id

                        executor.enqueueFirst(handlePackageUpdate)
                    })
                ) {
                    // A true return enqueues the state and waits 100 ms before the next row.
                    executor.enqueueFirst(handlePackageUpdate)
                    delay(100)
                }
            }

            handlePackageUpdate.limit = 102
            executor.stateData.postValue(handlePackageUpdate)
            Log.d(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 220))
            EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 189))
            executor.busy.set(false)
        }
    }
}
