/*
 * Receives navigation requests for a url, optionally with string key-value parameters.
 */
package app.deeplink2

interface LinkCallback {

    fun onNavigate(url: String)

    fun onNavigateWithParams(url: String, params: Map<String, String>)
}
