package app.tab.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.media.model.ApiResult
import androidx.core.util.Consumer
import app.ui.tabs.TabNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shared by the activity's tab pages: loads the page of a tab by its name through the registered [TabNavigator]. */
class TabContainerViewModel : ViewModel() {

    suspend fun loadTab(activity: FragmentActivity, tabName: String, callback: Consumer<ApiResult<Fragment>>) {
        val page = withContext(Dispatchers.Main) {
            if (activity.isFinishing) null else TabNavigator.instance.createFragment(0, tabName)
        }
        callback.accept(
            if (page != null) ApiResult(0, tabName, page) else ApiResult(1, tabName)
        )
    }
}
