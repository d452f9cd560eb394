/*
 * Navigates to a destination through ArouterService and returns the navigation result cast to T.
 */
package app.deeplink2

import app.router.ArouterService

object Navigator {

    fun <T> navigate(destination: String): T? {
        val postcard = ArouterService.getInstance().build(destination).navigation()
        return postcard as? T
    }
}
