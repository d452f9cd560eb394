/*
 * Holds one feed item as Gson deserializes it from short JSON keys, plus two transient fields
 * filled afterwards. Call parseDerivedFields after deserialization: it splits the tag text into
 * tags and turns the publish time into formattedDate.
 */
package ads.ui.templates

import support.text.StringDecoder as StringCipher
import support.text.StringDecoder
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

open class Article {
    @SerializedName("u")
    var url: String = ""
        private set

    @SerializedName("t")
    var title: String = ""

    @SerializedName("f")
    var source: String = ""

    @SerializedName("p")
    private var publishTime: String = ""

    @SerializedName("i")
    private var tagsText: String = ""

    @SerializedName("display")
    var display: String = ""
        private set

    @SerializedName("cmt_num")
    private var commentCount: String = ""

    @SerializedName("c")
    var category: String? = ""

    @Transient var formattedDate: String = ""
    /**
     * Stays null when the tag text is null or empty.
     */
    @Transient var tags: List<String>? = null

    fun parseDerivedFields() {
        if (!tagsText.isNullOrEmpty()) {
            val parsed = tagsText.split(*charArrayOf())
            if (parsed.isNotEmpty()) {
                tags = parsed
            }
        }
        // A blank or non-numeric value gives null, so formattedDate keeps its previous value. For
        // example, "12" becomes 12000 milliseconds.
        val timestamp = publishTime.toLongOrNull()
        timestamp?.let {
            // The publish time is given in seconds.
            val date = Date(it * 1000L)
            val formatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 236))
            formattedDate = formatter.format(date)
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 251)
            StringCipher.decode(byteArrayOf(), 162)
            StringCipher.decode(byteArrayOf(), 166)
            StringCipher.decode(byteArrayOf(), 69)
        }
    }
}
