/*
 * Persists a session time record and a sync progress record as JSON in the shared settings store.
 * It also resets the time record when its start time no longer formats the same as the current
 * time. Each load reads a JSON string under a decoded key, parses it with Gson and falls back to a
 * fresh default object. Each save serializes with Gson and writes the result back. verifyClock
 * reads through loadTimeRecord and, on a mismatch, writes a new SessionStats through
 * saveTimeRecord.
 */
package app.data.clock

import android.util.Log
import app.model2.ProgressStamp
import app.model2.SessionStats
import app.data.source.ClockStore
import app.settings.store.SettingsStore
import app.anim.fly.DateFormatter
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter
import com.google.gson.Gson
import java.util.Date
import support.text.StringDecoder

class ClockStoreImpl : ClockStore {

    companion object {
        // 类初始化时执行的解码调用，结果未使用
        init {
            ByteDecoder.decode(byteArrayOf(), 246)
        }
    }

    override fun verifyClock() {
        // The start and current times are formatted with separately decoded patterns and compared
        // as text, so the granularity those patterns keep decides how often the record is reset.
        val stamp = loadTimeRecord()
        // 记录的开始时间与当前时间格式化后不同则重置记录
        val start = DateFormatter.format(
            Date(stamp.startTime),
            StringDecoder.decode(byteArrayOf(), 132)
        )
        val now = DateFormatter.format(
            Date(), ByteDecoder.decode(byteArrayOf(), 212)
        )
        val tag = StringDecoder.decode(byteArrayOf(), 228)
        val builder = StringBuilder()
        LogFormatter.appendDecoded(byteArrayOf(), 5, builder, start)
        Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 108)).append(now).toString())
        if (start != now) {
            Log.i(StringDecoder.decode(byteArrayOf(), 155), ByteDecoder.decode(byteArrayOf(), 85))
            // A default SessionStats replaces the stored record, so any counts it held are
            // discarded.
            val s = SessionStats()
            saveTimeRecord(s)
        }
    }

    override fun loadTimeRecord(): SessionStats {
        val json = SettingsStore.getInstance().store.decodeString(StringDecoder.decode(byteArrayOf(), 163), "")
        var stamp: SessionStats? = null
        // Parse exceptions are caught and printed. Gson also returns null for empty input, so both
        // cases fall through to a default and callers never get null.
        if (json != null) {
            try {
                stamp = Gson().fromJson(json, SessionStats::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return stamp ?: SessionStats()
    }

    override fun saveTimeRecord(t: SessionStats) {
        // 转成json
        val json: String = Gson().toJson(t)
        // 保存到存储中
        SettingsStore.getInstance().store.encode(ByteDecoder.decode(byteArrayOf(), 102), json)
        // Capacity minus offset is stored under its own key and rewritten on every save; for
        // example, capacity 100 and offset 30 store 70.
        SettingsStore.getInstance().store.encode(ByteDecoder.decode(byteArrayOf(), 247), t.capacity - t.offset)
    }

    override fun loadSyncRecord(): ProgressStamp {
        val json = SettingsStore.getInstance().store.decodeString(ByteDecoder.decode(byteArrayOf(), 107), "")
        var stamp: ProgressStamp? = null
        // This follows the same fallback as loadTimeRecord: unparsable or empty JSON yields a
        // default ProgressStamp.
        if (json != null) {
            try {
                stamp = Gson().fromJson(json, ProgressStamp::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return stamp ?: ProgressStamp()
    }

    override fun saveSyncRecord(t: ProgressStamp) {
        val json: String = Gson().toJson(t)
        SettingsStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 115), json)
    }
}
