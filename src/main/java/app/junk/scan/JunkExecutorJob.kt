package app.junk.scan

import android.util.Log
import app.media.model.ItemCard
import app.media.model.Track
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.withContext
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2
import oooOOOoO.o0OOOoo.o0O00o0o
import support.text.StringDecoder

class JunkExecutorJob(
    private val scheduler: JunkCleaner,
    private val callback: (Track) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(o0O00o0o.IO) {
            val items = scheduler.items
            if (items.isNullOrEmpty()) {
                Log.d(StringDecoder.decode(byteArrayOf(), 143), ByteStringDecoder.decode(byteArrayOf(), 28))
                return@withContext
            }
            // A previous pass is still running.
            if (scheduler.busy.get()) {
                Log.d(ByteStringDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 240))
                return@withContext
            }

            items.forEach { handler ->
                if (scheduler.canRun.get()) {
                    scheduler.busy.set(true)
                    handler.canShowWithCallback(o0oO0O00_2<ItemCard> {
                        it?.items?.forEach { track ->
                            if (JunkCleaner.deleteFrom(scheduler, track)) {
                                callback(track)
                            }
                        }
                    })
                }
            }
            scheduler.busy.set(false)
        }
    }
}
