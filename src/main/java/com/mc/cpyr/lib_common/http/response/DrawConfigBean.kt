/*
 * Gson-mapped response of a draw configuration request: an error code and message plus a nested
 * Data payload. Both classes hand-write equals, hashCode and toString over all of their fields.
 * Data is a plain class, but it still compares by value. Its private mutable fields are filled by
 * Gson through reflection, since no code here assigns them.
 */
package com.mc.cpyr.lib_common.http.response

import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import com.google.gson.annotations.SerializedName
import support.text.StringDecoder.byteUtilDecoder
import java.io.Serializable

data class DrawConfigBean(
	@SerializedName("errmsg")
	val errmsg: String?,

	@SerializedName("error")
	val error: Int?,

	@SerializedName("data")
	val data: Data?
) : Serializable {
	/**
	 * Every field is private with no getter, so callers can observe Data only through equality,
	 * hashing and toString.
	 */
	class Data {

		@SerializedName("timestamp")
		private var timestamp: String? = null

		@SerializedName("withdrawHistory")
		private var withdrawHistory: ArrayList<Any?>? = null

		@SerializedName("sign")
		private var sign: String? = null

		@SerializedName("withdrawActivity")
		private var withdrawActivity: ArrayList<Any?>? = null

		@SerializedName("descriptionUrl")
		private var descriptionUrl: String? = null

		@SerializedName("loginDays")
		private var loginDays: Int? = null

		override fun equals(other: Any?): Boolean {
			if(this===other) return true
			if(other is Data) {
				val o = other
				if(timestamp!=o.timestamp) return false
				if(loginDays!=o.loginDays) return false
				if(descriptionUrl!=o.descriptionUrl) return false
				if(withdrawActivity!=o.withdrawActivity) return false
				if(withdrawHistory!=o.withdrawHistory) return false
				if(sign!=o.sign) return false
				return true
			}
			return false
		}

		override fun hashCode(): Int {
			// Starts at 0 and folds in each field with the factor 31, counting null as 0, in the
			// same field order that equals checks. For example, all fields null give 0.
			var result = 0
			result = 31*result+(timestamp?.hashCode() ?: 0)
			result = 31*result+(loginDays?.hashCode() ?: 0)
			result = 31*result+(descriptionUrl?.hashCode() ?: 0)
			result = 31*result+(withdrawActivity?.hashCode() ?: 0)
			result = 31*result+(withdrawHistory?.hashCode() ?: 0)
			result = 31*result+(sign?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			val builder = StringBuilder()
			builder.append(ByteStringDecoder.decode(byteArrayOf(), 170))
			builder.append(timestamp)
			builder.append(byteUtilDecoder(byteArrayOf(), 174))
			builder.append(loginDays)
			builder.append(ByteStringDecoder.decode(byteArrayOf(), 217))
			builder.append(descriptionUrl)
			builder.append(ByteStringDecoder.decode(byteArrayOf(), 52))
			builder.append(withdrawActivity)
			builder.append(byteUtilDecoder(byteArrayOf(), 77))
			builder.append(withdrawHistory)
			builder.append(byteUtilDecoder(byteArrayOf(), 107))
			builder.append(sign)
			return LogFormatter.appendDecoded(byteArrayOf(-107), 188, builder)
		}
	}

	override fun equals(other: Any?): Boolean {
		if(this===other) return true
		if(other is DrawConfigBean) {
			val o = other
			if(errmsg!=o.errmsg) return false
			if(error!=o.error) return false
			// Delegates to Data.equals, so two separately parsed responses with identical payloads
			// are equal.
			if(data!=o.data) return false
			return true
		}
		return false
	}

	override fun hashCode(): Int {
		var result = 0
		// Example: errmsg and data null, error 5. The steps give 31*0+0 = 0, then 31*0+5 = 5, then
		// 31*5+0 = 155.
		result = 31*result+(errmsg?.hashCode() ?: 0)
		result = 31*result+(error?.hashCode() ?: 0)
		result = 31*result+(data?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val builder = StringBuilder()
		builder.append(byteUtilDecoder(byteArrayOf(), 200))
		builder.append(errmsg)
		builder.append(ByteStringDecoder.decode(byteArrayOf(), 64))
		builder.append(error)
		builder.append(byteUtilDecoder(byteArrayOf(), 64))
		builder.append(data)
		return LogFormatter.appendDecoded(byteArrayOf(78), 103, builder)
	}
}
