/*
 * Enforces a minimum gap between ad requests by checking two stored timestamps, one for each of
 * two RetryScheduler instances. Each scheduler is built lazily from a settings object, a key set
 * and its own PrefsStore. The settings objects take their retry delay from RemoteConfigCache with
 * a fallback of 60, and their limit is 50. ConfigValueReader and TimeoutReader look up their
 * scheduler's store key in StampDatabase, and checkRequestInterval compares both results against
 * the configured interval, checking the remote timestamp first.
 */
package ads.config.remote

import com.tz.gg.pipe.AdsException

import app.codec.cipher.ByteCipher as ByteDecoder
import ads.data.local.store.db.stamp.StampDatabase
import ads.data.local.store.kv.prefs.PrefsStore
import app.config.online.RemoteConfigCache
import ads.sdk.core.pipe.config.AdConfig
import app.ads.splash.RetryScheduler
import app.ads.splash.RetryScheduler.DefaultConfigSource
import app.ads.splash.RetryScheduler.StorageBase
import support.text.StringDecoder as XorStrings
import app.codec.cipher.ByteCipher as StringCipher
import support.text.StringDecoder

import kotlinx.coroutines.rx2.await

/**
 * Every key field is decoded once, when the object is first initialized; RemoteKeys and LocalKeys
 * hand them to the schedulers, and fifthKey names the integer that ConfigValueReader stores.
 */
object ConfigLoader {
    val firstKey: String = byteArrayOf().let { bytes ->
        ByteDecoder.decodeInPlace(bytes, 45)
        String(bytes, Charsets.UTF_8)
    }
    val thirdKey = byteArrayOf().let { StringCipher.decrypt(it, 65, it, Charsets.UTF_8) }
    val secondKey = byteArrayOf().let { StringCipher.decrypt(it, 211, it, Charsets.UTF_8) }
    val fourthKey = byteArrayOf().let { StringCipher.decrypt(it, 73, it, Charsets.UTF_8) }
    val fifthKey = byteArrayOf().let { StringCipher.decrypt(it, 147, it, Charsets.UTF_8) }
    val sixthKey = byteArrayOf().let { StringCipher.decrypt(it, 43, it, Charsets.UTF_8) }
    val seventhKey = byteArrayOf().let { StringCipher.decrypt(it, 242, it, Charsets.UTF_8) }
    val eighthKey = byteArrayOf().let { StringCipher.decrypt(it, 170, it, Charsets.UTF_8) }
    val ninthKey = byteArrayOf().let { StringCipher.decrypt(it, 131, it, Charsets.UTF_8) }

    /**
     * The scheduler, and the PrefsStore it opens, is created only on the first
     * ConfigValueReader.readTimestamp call, so no store is opened until an interval check runs.
     */
    val remoteSourceLazy = lazy {
        RetryScheduler(RemoteSettings(), RemoteKeys(), PrefsStore.open(XorStrings.decode(byteArrayOf(), 200)))
    }
    val valueReader = ConfigValueReader()
    val localSourceLazy = lazy {
        RetryScheduler(LocalSettings(), LocalKeys(), PrefsStore.open(XorStrings.decode(byteArrayOf(), 238)))
    }
    val timeoutReader = TimeoutReader()

    /**
     * Throws [AdsException] with code 152 while either stored timestamp lies
     * within the configured minimum interval (seconds, default 120).
     */
    @Throws(AdsException::class)
    suspend fun checkRequestInterval(config: AdConfig) {
        // minInterval is in seconds and is converted to milliseconds; for example, a value of 30
        // gives 30000, and a missing state gives 120000.
        val interval = (RemoteConfigCache.instance.state?.intervals?.minInterval ?: 120L) * 1000L

        val firstTimestamp = valueReader.readTimestamp()
        // Math.abs makes a timestamp lying in the future block as well; one stored 10 s ago
        // against a 30000 ms interval gives 10000 < 30000, so the call throws.
        if (Math.abs(System.currentTimeMillis() - firstTimestamp) < interval) {
            val message = StringBuilder()
                .append(XorStrings.decode(byteArrayOf(), 115)).append(config)
                .append(XorStrings.decode(byteArrayOf(), 205))
            val bytes = byteArrayOf()
            // chained XOR decoding of the inline message part
            for (i in 29 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (221 xor bytes[0].toInt()).toByte()
            throw AdsException(
                152,
                message.append(String(bytes, Charsets.UTF_8)).append(' ').append(interval).toString()
            )
        }

        // Reached only if the first timestamp is outside the interval, so the function returns
        // normally only when both timestamps are at least the interval old.
        val secondTimestamp = timeoutReader.readTimestamp()
        if (Math.abs(System.currentTimeMillis() - secondTimestamp) >= interval) {
            return
        }
        val message = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 226)).append(config)
            .append(XorStrings.decode(byteArrayOf(), 80))
        val bytes = byteArrayOf()
        // chained XOR decoding of the inline message part
        for (i in 14 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (217 xor bytes[0].toInt()).toByte()
        // Both failures use code 152 and differ only in the message text, which ends with the
        // interval in milliseconds.
        throw AdsException(
            152,
            message.append(String(bytes, Charsets.UTF_8)).append(' ').append(interval).toString()
        )
    }

    class ConfigValueReader {
        suspend fun readTimestamp(): Long {
            val store = remoteSourceLazy.value.store
            val key = store.key
            // A missing row yields 0, so the difference equals the current epoch time, which
            // passes any realistic interval.
            val value = StampDatabase.instance.stampDao().findByKey(key).await()
            return value?.timestamp ?: 0L
        }

        /**
         * Stores the given value under fifthKey, waits for the write to finish, and then returns
         * the argument unchanged.
         */
        suspend fun readIntAt(position: Int): Int {
            val store = StampDatabase.instance.stampDao()
            val update = store.putInt(fifthKey, position)
            update.await()
            return position
        }

        /**
         * Returns the integer stored under fifthKey, with 0 passed as the default argument to
         * getInt.
         */
        suspend fun readDefaultInt(): Int {
            val store = StampDatabase.instance.stampDao()
            val query = store.getInt(fifthKey, 0)
            return query.await()
        }
    }

    class RemoteSettings : DefaultConfigSource() {
        /**
         * Falls back to 60 when no remote intervals are cached; the value is read again on every
         * access.
         */
        override val retryDelay: Long
            get() = RemoteConfigCache.instance.state?.intervals?.primaryRetryDelay ?: 60
        override val source: String
            get() = ""
        override val limit: Int
            get() = 50
    }

    class RemoteKeys : StorageBase() {
        /**
         * The remote scheduler's counter, primary, index and timestamp keys are firstKey through
         * fourthKey, with secondKey as primary and thirdKey as index.
         */
        override val countKey: String
            get() = firstKey
        override val primaryKey: String
            get() = secondKey
        override val indexKey: String
            get() = thirdKey
        override val timestampKey: String
            get() = fourthKey
    }

    class TimeoutReader {
        suspend fun readTimestamp(): Long {
            // Same lookup as ConfigValueReader, but it goes through the local scheduler's store
            // key.
            val store = localSourceLazy.value.store
            val key = store.key
            val value = StampDatabase.instance.stampDao().findByKey(key).await()
            return value?.timestamp ?: 0L
        }
    }

    class LocalSettings : DefaultConfigSource() {
        /**
         * Uses secondaryRetryDelay, so the two schedulers can be tuned independently from the same
         * cached state.
         */
        override val retryDelay: Long
            get() = RemoteConfigCache.instance.state?.intervals?.secondaryRetryDelay ?: 60
        override val source: String
            get() = ""
        override val limit: Int
            get() = 50
    }

    class LocalKeys : StorageBase() {
        override val countKey: String
            get() = sixthKey
        /**
         * primaryKey is eighthKey and indexKey is seventhKey, so the local key order does not
         * follow the field numbering.
         */
        override val primaryKey: String
            get() = eighthKey
        override val indexKey: String
            get() = seventhKey
        override val timestampKey: String
            get() = ninthKey
    }

}
