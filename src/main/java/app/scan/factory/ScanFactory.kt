/*
 * Builds JunkCleaner instances from a list of AdRequestHandler sources and a concurrency limit.
 * Both builders follow the same steps: collect handlers, pick a limit from the deepScan flag, then
 * give the list, limit and optional callback to a CleanerBuilder that JunkCleaner receives. The
 * two source helpers each wrap a pair of decoded strings in a SinglePackageSyncTask.
 */
package app.scan.factory

import app.junk.scan.JunkCleaner
import app.cache.scan.CacheScanner
import app.cache.scan.DocumentScanner
import app.cache.scan.DocumentStorageScanner
import app.cache.scan.FileScanner
import app.cache.scan.ItemLoader
import app.cache.scan.PageCacheLoader
import app.ads.core.loader.AdRequestHandler
import app.scan.media.SinglePackageSyncTask
import support.text.StringDecoder

object ScanFactory {

    /**
     * 常规清理引擎
     * @param deepScan 是否为深度模式（默认 false）
     */
    fun createScanner(callback: JunkCleaner.BatchCallback? = null, deepScan: Boolean = false): JunkCleaner {
        val items = mutableListOf<AdRequestHandler>()
        // Deep mode raises the limit given to setLimit from 4 to 64.
        val concurrency = if (deepScan) {
            64
        } else {
            4
        }
        items.apply {
            createLocalSource()
            items.add(createRemoteSource())
            items.add(ItemLoader())
            items.add(FileScanner())
            items.add(DocumentStorageScanner())
        }
        // The builder is fully configured inside apply before JunkCleaner is constructed, so
        // limit, items and callback are all set when it receives it; a null callback is passed on
        // unchanged.
        return JunkCleaner(JunkCleaner.CleanerBuilder().apply {
            setLimit(concurrency)
            setItems(items)
            this.callback = callback
        })
    }

    /**
     * 创建 Lite 版本的扫描引擎。
     */
    fun createLiteScanner(callback: JunkCleaner.BatchCallback? = null, deepScan: Boolean = false): JunkCleaner {
        val items = mutableListOf<AdRequestHandler>()
        
        // The lite variant halves the regular limits: 2 normally, 32 in deep mode.
        val concurrency = if (deepScan) {
            32
        } else {
            2
        }

        items.apply {
            createLocalSource()
            items.add(createLocalSource())
            items.add(PageCacheLoader())
            items.add(CacheScanner())
            items.add(DocumentScanner())
        }
        return JunkCleaner(JunkCleaner.CleanerBuilder().apply {
            setLimit(concurrency)
            setItems(items)
            this.callback = callback
        })
    }

    /**
     * Each call builds a new SinglePackageSyncTask; nothing is cached between calls.
     */
    fun createLocalSource(): AdRequestHandler {
        val value = StringDecoder.decode(byteArrayOf(), 127)
        val method = StringDecoder.decode(byteArrayOf(), 220)
        return SinglePackageSyncTask(value,method)
    }

    fun createRemoteSource(): AdRequestHandler {
        val call = StringDecoder.decode(byteArrayOf(), 235)
        val e = StringDecoder.decode(byteArrayOf(), 204)
        return SinglePackageSyncTask(call,e)
    }
}
