package app.lib.junk.scan

import app.media.model.ItemCard
import app.media.model.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the scanners of a [ScanConfig] and hands back what they found as one section: the found
 * groups and their total size.
 */
class ResidueScanEngine {

    /** Scans on the calling thread. */
    fun awaitScan(config: ScanConfig, onResult: (Section) -> Unit) {
        val cards = ArrayList<ItemCard>()
        for (scanner in config.scanners) {
            cards.addAll(scanner.scan(config.scanType))
        }
        val section = Section(offset = cards.sumOf { it.id }, items = cards)
        config.callback?.invoke(section)
        onResult(section)
    }

    /** Scans on the IO dispatcher. */
    suspend fun startScan(config: ScanConfig, onResult: (Section) -> Unit) {
        withContext(Dispatchers.IO) { awaitScan(config, onResult) }
    }

    companion object {
        val instance: ResidueScanEngine by lazy { ResidueScanEngine() }
    }
}
