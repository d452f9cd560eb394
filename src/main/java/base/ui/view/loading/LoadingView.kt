package base.ui.view.loading

/** A page that shows a loading state while its content loads. */
interface LoadingView {
    fun showLoading()

    /** The load ended, [success] or not ([e] the failure). */
    fun hideLoading(success: Boolean, e: Throwable?)
}
