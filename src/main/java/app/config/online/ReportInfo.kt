package app.config.online

import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder
import o0oO0O00.oO0OoOoO.oO00OOo0.o0OOOoo.ooOooo

/**
 * Информация об отчетах
 */
data class ReportInfo(
    @field:ooOooo("atCtr") private val atCounter: String = StringDecoder.decode(byteArrayOf(), 233),
    @field:ooOooo("atTime") private val atTime: Long = 0L,
    @field:ooOooo("reportCtr") private val reportCounter: String = StringDecoder.decode(byteArrayOf(), 63)
) {

    fun getAtTime(): Long = atTime

    fun hasAtCounter(): Boolean = atCounter == ByteDecoder.decode(byteArrayOf(), 60)

    val hasReport: Boolean get() = hasReportCounter()

    fun hasReportCounter(): Boolean = reportCounter == StringDecoder.decode(byteArrayOf(), 237)
}
