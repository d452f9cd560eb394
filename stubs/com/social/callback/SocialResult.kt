// Stand-in for the social SDK's result type (com.social.callback.SocialResult, not served):
// a result code (1 = success), a message, and the user fields the SDK hands back.
package com.social.callback

class SocialResult(
    val code: Int,
    val message: String?,
    private val values: Map<String, String> = emptyMap()
) {
    /** Copies the returned user fields into [map]. */
    fun fillMap(map: MutableMap<String, String>) {
        map.putAll(values)
    }

    override fun toString(): String = "SocialResult(code=$code, message=$message)"
}
