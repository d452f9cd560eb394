package app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.device2.CoroutineHelper
import app.home.data.HomeDataImpl
import app.prefs.model.SectionList
import wifi.data.RepositoryHolder

/**
 * Loads the home page's items from the repository into [HomeViewModel.pagesLiveData]: the page items (the header
 * grid), the recent items (the function grid), the groups, the saved items and the pages.
 */
fun HomeViewModel.loadPages() {
    CoroutineHelper.launch(this) {
        val pages = repository.pageRepository
        val primary = pages.loadPageItems()
        val secondary = pages.loadRecentItems()
        val saved = pages.loadSavedItems()
        pagesLiveData.value = SectionList(
            primary, secondary, pages.loadPageGroups(), saved, pages.loadPages(),
            primary.size + secondary.size + saved.size
        )
    }
}

/** Makes the home page's view model over the home items' repository. */
class HomeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(RepositoryHolder(HomeDataImpl())) as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
