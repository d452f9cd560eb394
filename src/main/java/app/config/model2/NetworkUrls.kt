/*
 * Holds four network URLs that Gson fills from the wifi_url, 5g_url, 4g_url and 3g_url JSON keys.
 * Only wifiUrl can be read from outside the class. The other three stay private and are used only
 * by equals, hashCode and toString, which all cover the same four fields.
 */
package app.config.model2

import com.google.gson.annotations.SerializedName

class NetworkUrls {
    /**
     * Gson matches the key in SerializedName instead of the property name; the private setter
     * keeps outside code from assigning it.
     */
    @SerializedName("wifi_url")
    var wifiUrl: String? = null
        private set

    @SerializedName("5g_url")
    private var fiveGUrl: String? = null

    @SerializedName("4g_url")
    private var fourGUrl: String? = null

    @SerializedName("3g_url")
    private var threeGUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkUrls) return false

        if (wifiUrl != other.wifiUrl) return false
        if (threeGUrl != other.threeGUrl) return false
        if (fourGUrl != other.fourGUrl) return false
        if (fiveGUrl != other.fiveGUrl) return false

        return true
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 31 and counting null as 0;
     * with only wifiUrl set, the result is its hash times 29791.
     */
    override fun hashCode(): Int {
        var result = wifiUrl?.hashCode() ?: 0
        result = 31 * result + (threeGUrl?.hashCode() ?: 0)
        result = 31 * result + (fourGUrl?.hashCode() ?: 0)
        result = 31 * result + (fiveGUrl?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 248)).append(wifiUrl)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 192)).append(threeGUrl)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 122)).append(fourGUrl)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 26)).append(fiveGUrl)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(62), 23, builder)
    }

    companion object
}
