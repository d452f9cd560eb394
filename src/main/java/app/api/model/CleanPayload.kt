/*
 * Mutable model holding a numeric code and nullable name and value.
 */
package app.api.model

class CleanPayload{
    var code: Int = 0
    var name: String? = null
    var value: String? = null

    override fun hashCode(): Int {
        throw NullPointerException()
    }

}
