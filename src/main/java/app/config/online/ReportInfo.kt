/*
 * Report settings that answer two yes/no checks by comparing their counter strings with fixed
 * decoded values. atTime is returned unchanged.
 */
package app.config.online

import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Информация об отчетах
 */
data class ReportInfo(
    @field:SerializedName("atCtr") private val atCounter: String = StringDecoder.decode(byteArrayOf(), 233),
    @field:SerializedName("atTime") private val atTime: Long = 0L,
    @field:SerializedName("reportCtr") private val reportCounter: String = StringDecoder.decode(byteArrayOf(), 63)
) {

    fun getAtTime(): Long = atTime

    /**
     * String == compares content, so the match is exact and case-sensitive.
     */
    fun hasAtCounter(): Boolean = atCounter == ByteDecoder.decode(byteArrayOf(), 60)

    /**
     * Same result as hasReportCounter, exposed as a property.
     */
    val hasReport: Boolean get() = hasReportCounter()

    fun hasReportCounter(): Boolean = reportCounter == StringDecoder.decode(byteArrayOf(), 237)
}
