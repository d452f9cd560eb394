/*
 * Holds a message's prompt texts, icons and identifiers, filled by Gson from the annotated JSON
 * keys. The underscored fields keep raw, possibly null values, and the read-only properties turn
 * null into a default. The companion object supplies category constants for comparison with
 * cateType.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder

/**
 * 提示信息相关
 */
class WinMsg : Serializable {
    //解锁完成后的提示
    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    //解锁中的提示
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    /**
     * Gson keeps this initializer value when the JSON has no per key.
     */
    @SerializedName("per")
    var percent: String = StringDecoder.decode(byteArrayOf(), 73)

    /**
     * A null value falls back to a decoded default text rather than an empty string.
     */
    val cleaningText: String
        get() = _cleaningText ?: StringDecoder.decode(byteArrayOf(), 21)

    val cleanAfterText: String
        get() = _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 177)

    val btnText1: String
        get() = _btnText1 ?: ""

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""

    val text1: String
        get() = _text1 ?: ""

    val text2: String
        get() = _text2 ?: ""

    companion object {
        val CATE_UNLOCK: String

        init {
            // bytes are XOR-chained backwards, the first one with a fixed key
            val bs = byteArrayOf()
            // Walking from the end means bs[i - 1] still holds its encoded value when bs[i] is
            // XORed with it.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // This must run after the loop, because the loop reads the encoded bs[0] when
            // restoring bs[1].
            bs[0] = (41 xor bs[0].toInt()).toByte()
            CATE_UNLOCK = String(bs, Charsets.UTF_8)
        }

        @JvmField
        val CATE_HOME: String = ByteDecoder.decode(byteArrayOf(), 79)
    }
}
