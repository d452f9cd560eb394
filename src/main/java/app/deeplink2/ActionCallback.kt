/*
 * Callback that signals completion once, carrying no data.
 */
package app.deeplink2

interface ActionCallback {

    fun onComplete()
}
