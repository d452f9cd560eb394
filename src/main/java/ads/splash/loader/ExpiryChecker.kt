package ads.splash.loader

import app.config.online.RemoteConfigCache
import app.console.report.AppProxy
import app.ads.splash.RetryScheduler
import app.startup.tasks.ConfigHolder
import app.codec.cipher.ByteCipher as TextCipher
import app.codec.cipher.ByteCipher as StringCodec
import support.text.StringDecoder as ByteDecoder
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.await

object ExpiryChecker {

    val cacheKey = byteArrayOf(237.toByte(),171.toByte(),181.toByte(),72.toByte(),127.toByte(),221.toByte(),151.toByte(),181.toByte(),244.toByte(),43.toByte(),75.toByte(),146.toByte(),126.toByte(),109.toByte(),29.toByte(),35.toByte(),5.toByte(),58.toByte(),248.toByte(),101.toByte(),11.toByte()).let { bs ->
        TextCipher.decodeInPlace(bs, 193)
        String(bs, Charsets.UTF_8)
    }
    val storeName = byteArrayOf(52.toByte(),7.toByte(),88.toByte(),103.toByte(),213.toByte(),190.toByte(),210.toByte(),173.toByte(),215.toByte(),57.toByte(),232.toByte(),161.toByte(),42.toByte(),196.toByte(),16.toByte(),68.toByte(),55.toByte(),247.toByte(),17.toByte(),8.toByte(),150.toByte(),89.toByte(),181.toByte(),149.toByte()).let { bs ->
        StringCodec.decode(bs, 171, bs, Charsets.UTF_8)
    }
    val tag = TextCipher.tag()
    val separator = byteArrayOf(108.toByte(),32.toByte(),13.toByte(),150.toByte(),199.toByte(),119.toByte(),9.toByte(),12.toByte(),148.toByte(),247.toByte(),97.toByte(),144.toByte(),140.toByte(),158.toByte(),237.toByte(),241.toByte(),7.toByte(),181.toByte(),67.toByte(),23.toByte(),53.toByte(),203.toByte()).let { bs ->
        StringCodec.decode(bs, 53, bs, Charsets.UTF_8)
    }

    val storeLazy = lazy {
        RetryScheduler(ClockSource(), AppComponentHolder(), ConfigHolder.logger())
    }

    /**
     * Returns true when no positive retry delay is configured; otherwise whether
     * more than that many seconds lie between now and the time from [AppProxy.launchTime].
     */
    suspend fun checkExpired(): Boolean {
        val effectiveDelayValue =
            RemoteConfigCache.instance.getState()?.sectionB?.retryDelay ?: -1L
        if (effectiveDelayValue <= 0L) {
            val logger = ConfigHolder.logger()
            // each byte is XOR-ed with the one before it, the first one with a fixed key
            val bs = byteArrayOf()
            for (i in 22 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (45 xor bs[0].toInt()).toByte()
            logger.log(String(bs, Charsets.UTF_8))
            return true
        }
        val processState = AppProxy.launchTime()
            .map(ElapsedTimeCheck(effectiveDelayValue))
            .onErrorReturnItem(true)
        return processState.await()
    }

    /**
     * Inverts the result of [RetryScheduler.checkDayChanged].
     */
    suspend fun isValid(): Boolean {
        val scheduler = getStore()
        return !scheduler.checkDayChanged()
    }

    fun getStore(): RetryScheduler = storeLazy.value

    /**
     * Maps an epoch time in milliseconds to whether more than [thresholdSec]
     * seconds lie between it and now; logs when they do not.
     */
    class ElapsedTimeCheck(
        private val thresholdSec: Long
    ) : Function<Long, Boolean> {
        override fun apply(epochMs: Long): Boolean {
            val elapsed = Math.abs(System.currentTimeMillis() - epochMs) / 1000L
            val exceeded = elapsed > thresholdSec
            if (!exceeded) {
                val logger = ConfigHolder.logger()
                // each byte is XOR-ed with the one before it, the first one with a fixed key
                val bs = byteArrayOf()
                for (i in 9 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 39).toByte()
                logger.log(String(bs, Charsets.UTF_8) + ByteDecoder.decode(byteArrayOf(59.toByte(),25.toByte(),113.toByte(),218.toByte(),90.toByte(),40.toByte(),67.toByte(),252.toByte(),3.toByte()), 12) + thresholdSec + ByteDecoder.decode(byteArrayOf(79.toByte(),36.toByte(),15.toByte(),72.toByte(),181.toByte(),231.toByte(),53.toByte(),125.toByte(),62.toByte(),110.toByte(),171.toByte(),107.toByte(),243.toByte(),192.toByte(),35.toByte(),183.toByte()), 254) + elapsed + "]")
            }
            return exceeded
        }
    }
}
