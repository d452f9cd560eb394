package app.tab.container

import androidx.fragment.app.Fragment
import app.fragment.util.Logger
import app.media.model.ApiResult
import androidx.core.util.Consumer

/** Puts the loaded tab page into [tabFragment]'s container; a failed load is logged and leaves the container empty. */
class TabResultCallback(private val tabFragment: TabFragment) : Consumer<ApiResult<Fragment>> {

    override fun accept(result: ApiResult<Fragment>) {
        val page = result.data
        if (!result.isSuccess || page == null) {
            Logger.logError(tabFragment.getTabName(), result.code.toString() + " " + result.message)
            return
        }
        if (!tabFragment.isAdded || tabFragment.view == null) return
        tabFragment.childFragmentManager.beginTransaction()
            .replace(tabFragment.getBinding().container.id, page)
            .commitAllowingStateLoss()
    }
}
