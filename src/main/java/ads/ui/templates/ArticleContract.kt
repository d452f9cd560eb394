/*
 * Groups the view and load-callback interfaces for the article screen with a shared default
 * NewsConfig, whose sdkType is set when the Defaults companion initializes.
 */
package ads.ui.templates

import support.text.StringDecoder as StringCipher
import app.feed.config.NewsConfig

interface ArticleContract {
    companion object Defaults {
        /**
         * This is built once, and getDefault returns this same object each time, so a change made
         * by one caller is seen by every caller.
         */
        val settings = NewsConfig().apply {
            sdkType = StringCipher.decode(byteArrayOf(), 240)
        }

        /** The news settings a tab page uses when its tab gives none. */
        fun getDefault(): NewsConfig = settings
    }

    /**
     * Implementers also receive load results through the inherited onSuccess and onError.
     */
    interface ArticleView : LoadCallback {
        fun showLoading()
        fun hideLoading()
        fun showMessage(message: String)
        fun showContent()
        fun showEmpty()
        fun showError(info: String)
    }

    interface LoadCallback {
        fun onSuccess(data: Any?)
        fun onError(error: Any?)
    }
}
