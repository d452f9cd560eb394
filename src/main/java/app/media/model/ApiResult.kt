/*
 * Wraps a response as a status code, an optional message and an optional payload. A code of 0
 * counts as success, and equality and hashing use all three fields.
 */
package app.media.model

class ApiResult<T>(
	@JvmField var code: Int,
	@JvmField var message: String? = null,
	@JvmField var data: T? = null,
) {
	/**
	 * True only for code 0; any other value, negative ones included, is treated as a failure.
	 */
	val isSuccess: Boolean
		get() = code == 0

	companion object EMPTY

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ApiResult<*>) return false

		if (code != other.code) return false
		if (message != other.message) return false
		if (data != other.data) return false

		return true
	}

	override fun hashCode(): Int {
		var result = code
		result = 31 * result + (message?.hashCode() ?: 0)
		result = 31 * result + (data?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 99) + code +
				o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 55) + message +
				oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 93) + data + ")"
	}
}
