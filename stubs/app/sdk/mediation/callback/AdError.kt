// Stand-in for the Vimedia ad SDK's show error (here under the name app.sdk.mediation.callback.AdError),
// which is not served. Not the vendor's code: why an ad could not be shown.
package app.sdk.mediation.callback

class AdError(private val message: String?) {
    fun errorMessage(): String? = message

    override fun toString(): String = "AdError($message)"
}
