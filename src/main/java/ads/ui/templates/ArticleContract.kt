package ads.ui.templates

import support.text.StringDecoder as StringCipher
import app.feed.config.NewsConfig

interface ArticleContract {
    companion object {
        val settings = NewsConfig().apply {
            sdkType = StringCipher.decode(byteArrayOf(), 240)
        }
    }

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
