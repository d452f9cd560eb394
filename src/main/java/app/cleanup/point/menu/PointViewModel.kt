/*
 * Loads the menu list from a lazily built MenuRepository inside a coroutine and publishes it
 * through LiveData.
 */
package app.cleanup.point.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.model2.TypeTag
import app.config.repo.MenuRepository
import app.ui.mvvm.base.BaseViewModel
import kotlinx.coroutines.launch

class PointViewModel:BaseViewModel() {
    val modelLazy: Lazy<MenuRepository> = lazy {
        MenuRepository()
    }
     val menuListLiveData = MutableLiveData<MutableList<TypeTag>>()
    /**
     * Starts as the same object as menuListLiveData, so observers of either receive getMenuList
     * results unless it is reassigned.
     */
    var menuLiveData: MutableLiveData<MutableList<TypeTag>> = menuListLiveData

    fun getMenuList() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed, and
            // the load is cancelled when the view model is cleared.
            menuListLiveData.value = modelLazy.value.menuSource.getMenuList()
        }
    }
}
