package ads.ui.templates

import app.anim.filter.LoggerFactory

/** A list page presenter that logs what the page's loader tells it, under [name]. */
open class EventLogger(val name: String) : ArticleContract.ArticleView {
    private val logger = LoggerFactory.getLogger(name)

    override fun showLoading() = logger.debug("showLoading")
    override fun hideLoading() = logger.debug("hideLoading")
    override fun showMessage(message: String) = logger.debug("showMessage $message")
    override fun showContent() = logger.debug("showContent")
    override fun showEmpty() = logger.debug("showEmpty")
    override fun showError(info: String) = logger.debug("showError $info")
    override fun onSuccess(data: Any?) = logger.debug("onSuccess")
    override fun onError(error: Any?) = logger.debug("onError $error")
}

/** The presenter of a tab page made with a name ([EventLogger]). */
typealias DefaultModel = EventLogger
