/*
 * Holds the token and profile fields of a WeChat OAuth reply, which Gson annotations map from
 * their JSON keys, plus the errcode and errmsg inherited from WxApiResponse. Equality and hashing
 * cover every field declared here but not the inherited error fields, so two replies that differ
 * only in error code compare equal. toString builds its text from StringDecoder pieces and hands
 * the builder to LogFormatter for the final string.
 */
package app.wechat.auth.model

import app.util.format.message.LogFormatter as Formatter2
import support.text.StringDecoder as ByteDecoder
import com.google.gson.annotations.SerializedName
import support.text.StringDecoder

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, and JSON keys that are absent keep these defaults.
 */
class WxUserInfo(

    /**
     * 接口调用凭证
     */
    @SerializedName("access_token")
    var accessToken: String? = "",

    /**
     * access_token接口调用凭证超时时间
     */
    @SerializedName("expires_in")
    var expiresIn: Int? = 0,

    /**
     * 用户刷新access_token
     */
    @SerializedName("refresh_token")
    var refreshToken: String? = "",

    /**
     * 授权用户唯一标识
     */
    @SerializedName("openid")
    var openId: String? = "",

    /**
     * 用户授权的作用域
     */
    @SerializedName("scope")
    var scope: String? = "",

    @SerializedName("unionid")
    var unionId: String? = "",

    /**
     * 昵称
     */
    @SerializedName("nickname")
    var nickname: String? = "",

    /**
     * 普通用户性别
     */
    @SerializedName("sex")
    var sex: Int? = 1,

    /**
     * 头像
     */
    @SerializedName("headimgurl")
    var headImgUrl: String? = "",

    /**
     * 省份
     */
    @SerializedName("province")
    var province: String? = "",

    /**
     * 城市
     */
    @SerializedName("city")
    var city: String? = "",

    /**
     * 国家
     */
    @SerializedName("country")
    var country: String? = "",
    @SerializedName("createdTime")
    var createdTime: Long = 0L,
    @SerializedName("updateTime")
    var updateTime: Long = 0L
) : WxApiResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WxUserInfo) return false
        // Nullable fields are compared with Kotlin ==, so two nulls are equal, while null never
        // equals "".
        return accessToken == other.accessToken &&
            expiresIn == other.expiresIn &&
            refreshToken == other.refreshToken &&
            openId == other.openId &&
            scope == other.scope &&
            unionId == other.unionId &&
            nickname == other.nickname &&
            sex == other.sex &&
            headImgUrl == other.headImgUrl &&
            province == other.province &&
            city == other.city &&
            country == other.country &&
            createdTime == other.createdTime &&
            updateTime == other.updateTime
    }

    override fun hashCode(): Int {
        // Folds the same fields equals compares, with the multiplier 31, so equal objects always
        // hash equally, and a null field adds 0. For example, with accessToken null and expiresIn
        // 7200, the value after the next step is 31*0 + 7200 = 7200.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (openId?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (unionId?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (headImgUrl?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        // createdTime and updateTime are non-null Long values, hashed with Long.hashCode, which
        // xors the high and low 32 bits.
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Each field value is appended after a piece returned by StringDecoder.decode. ByteDecoder
        // is the same class under an import alias, so mixing the two names changes nothing.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 163)).append(accessToken)
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(expiresIn)
            .append(StringDecoder.decode(byteArrayOf(), 62)).append(refreshToken)
            .append(StringDecoder.decode(byteArrayOf(), 254)).append(openId)
            .append(StringDecoder.decode(byteArrayOf(), 121)).append(scope)
            .append(StringDecoder.decode(byteArrayOf(), 211)).append(unionId)
            .append(ByteDecoder.decode(byteArrayOf(), 43)).append(nickname)
            .append(ByteDecoder.decode(byteArrayOf(), 147)).append(sex)
            .append(ByteDecoder.decode(byteArrayOf(), 67)).append(headImgUrl)
            .append(StringDecoder.decode(byteArrayOf(), 98)).append(province)
            .append(ByteDecoder.decode(byteArrayOf(), 57)).append(city)
            .append(StringDecoder.decode(byteArrayOf(), 73)).append(country)
            .append(ByteDecoder.decode(byteArrayOf(), 59)).append(createdTime)
            .append(StringDecoder.decode(byteArrayOf(), 225)).append(updateTime)
        // The returned text comes from LogFormatter.decodeAndBuild applied to the builder, not
        // from calling builder.toString() directly.
        return Formatter2.decodeAndBuild(byteArrayOf(), 218, builder)
    }
}
