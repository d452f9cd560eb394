package app.frame.ResIds.view.common.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base of the app's pages: the root view comes from [onCreateRootView] (by default the
 * layout [getLayoutRes]), [initLayout] runs once it is created, and [onFirstVisible] runs once per
 * view, the first time the page is resumed and not hidden.
 */
abstract class RouteService : Fragment() {

    private var firstVisibleDone = false

    /** Calls [onFirstVisible] if the page is now visible and has not been shown since its view was made. */
    val onFirstVisibleRunner = Runnable {
        if (!firstVisibleDone && view != null && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    open fun getLayoutRes(): Int = 0

    open fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return inflater.inflate(getLayoutRes(), parent, false)
    }

    abstract fun initLayout()

    open fun onFirstVisible() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return onCreateRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstVisibleDone = false
    }
}
