package core.ui.frame.base.common.page

/** The app's binding fragment under the name the embedded web page extends. */
typealias BaseViewBindingFragment<T> = app.common.ui.fragment.base.binding.BaseViewBindingFragment<T>

/** A page routed by its path: the fragment that ARouter's navigation returns. */
/** An activity that hosts pages and goes back from the one on top. */
interface PageHost {
    fun onNavigateBack()
}
