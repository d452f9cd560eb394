/*
 * Holds feed and ad settings, with most fields named for Gson through SerializedName. The numeric
 * ad settings are kept as raw strings and parsed only when read through the derived getters, each
 * of which has its own fallback. sdkType is the only mutable field, so it can be changed after
 * deserialization, and the two type checks compare it each time they run. toString shows the type,
 * the id and the raw ad settings.
 */
package app.feed.config

import com.google.gson.annotations.SerializedName
import com.support.format.text.StringFormatter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil

class NewsConfig {

    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appid")
    val appId: String = ""

    @SerializedName("code")
    val code: String = ""

    @SerializedName("appkey")
    val appKey: String = ""

    @SerializedName("list_msg")
    val listMsg: String = ""

    /**
     * Unlike the fields around it, slotOne and slotTwo are tagged with ConfigField rather than
     * Gson's SerializedName.
     */
    @ConfigField("s1")
    val slotOne: String = ""

    @ConfigField("t1")
    val slotTwo: String = ""

    @SerializedName("video_back")
    val videoBack: String = ""

    @SerializedName("video_base")
    val videoBase: String = ""

    @SerializedName("related_msg")
    val relatedMsg: String = ""

    /**
     * Only isUseNewsAd interprets this value, as a flag; toString prints it unparsed.
     */
    @SerializedName("useNewsAd")
    private val useNewsAd: String = ByteUtil.decode(byteArrayOf(), 140)

    @SerializedName("newsFirstAd")
    private val newsFirstAd: String = ByteUtil.decode(byteArrayOf(), 240)

    @SerializedName("newsAdInterval")
    private val newsAdInterval: String = ByteStringDecoder.decode(byteArrayOf(), 41)

    @SerializedName("newsFont")
    private val newsFont: String = ByteUtil.decode(byteArrayOf(), 78)

    /**
     * Falls back to 1 when the text is not a whole number, so "2.5" gives 1 and "4" gives 4.
     */
    val newsFirstAdIndex: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    /**
     * Falls back to 3 for any text that toIntOrNull rejects.
     */
    val newsAdIntervalValue: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    /**
     * Falls back to 1 for any text that toIntOrNull rejects.
     */
    val newsFontValue: Int
        get() = newsFont.toIntOrNull() ?: 1

    /**
     * The comparison is exact and case-sensitive against a decoded constant, and an sdkType that
     * matches neither constant makes both checks false.
     */
    fun isSdkTypeMatch(): Boolean = sdkType == ByteUtil.decode(byteArrayOf(), 16)

    fun isSdkTypeOther(): Boolean = sdkType == ByteStringDecoder.decode(byteArrayOf(), 17)

    /**
     * True only when useNewsAd parses to exactly 1, so "2" or a non-number gives false through the
     * 0 fallback.
     */
    val isUseNewsAd: Boolean
        get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * newsFont goes to wrap as a separate argument with the closing ']' instead of being appended
     * to the builder.
     */
    override fun toString(): String = StringFormatter.wrap(
        StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 61))
            .append(sdkType)
            .append(ByteUtil.decode(byteArrayOf(), 227))
            .append(appId)
            .append(ByteUtil.decode(byteArrayOf(), 200))
            .append(useNewsAd)
            .append(ByteStringDecoder.decode(byteArrayOf(), 23))
            .append(newsFirstAd)
            .append(ByteUtil.decode(byteArrayOf(), 52))
            .append(newsAdInterval)
            .append(ByteStringDecoder.decode(byteArrayOf(), 209)),
        newsFont, ']'
    )

    companion object {
        // Runs once when the companion is first initialized, and all three decoded results are
        // discarded.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 229)
            ByteStringDecoder.decode(byteArrayOf(), 98)
            ByteStringDecoder.decode(byteArrayOf(), 35)
        }
    }
}
