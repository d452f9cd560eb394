/*
 * Keeps the home screen's sections in pagesLiveData and persists them when an item is touched.
 * updateItem changes the item and its adapter row right away, then a coroutine writes one whole
 * list from pagesLiveData, chosen by the item's runtime type.
 */
package app.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.Options
import app.config.model2.ParcelableSnapshot
import app.config.model2.ParcelableState
import app.data.repository.factory.PageRepositoryDefaults
import app.device.DeviceCallback
import app.device2.CoroutineHelper
import app.prefs.model.SectionList
import app.ui.mvvm.base.BaseViewModel
import wifi.data.RepositoryHolder

open class HomeViewModel(
    open val repository: RepositoryHolder
) : BaseViewModel() {
    //这里是直接传递了一个lambda函数，加lazy关键字使得这个函数是懒加载
    //这里意味着会返回一个Lazy的对象
    val lazyDefaults = lazy { PageRepositoryDefaults() }

    val listener = object : DeviceCallback {
        override fun onToggle(enable: Boolean) {
        }
    }

    val pagesLiveData = MutableLiveData<SectionList>()

    fun updateItem(
        pagesAdapter: RecyclerView.Adapter<*>,
        position: Int,
        item: ParcelableState
    ) {
        // Mutates the item in place; the coroutine saves lists from pagesLiveData, not this item
        // itself.
        item.updateTime = System.currentTimeMillis()
        if (item.pending){
            item.pending = false
            // Only rows that were pending are redrawn, so an item already cleared causes no
            // adapter refresh.
            pagesAdapter.notifyItemChanged(position)
        }
        val state = item
        CoroutineHelper.launch(this) {
            when(state){
                is ParcelableSnapshot -> {
                    // If pagesLiveData holds no value, the coroutine ends without saving, and the
                    // other branches behave the same way.
                    repository.pageRepository.savePages(pagesLiveData.value?.tags ?: return@launch)
                }

                is Options -> {
                    repository.pageRepository.savePageItems(
                        pagesLiveData.value?.secondaryItems ?: return@launch
                    )
                }

                else -> {
                    ///这里是持久化
                    repository.pageRepository
                        .removePageItems(pagesLiveData.value?.primaryItems ?: return@launch)
                }
            }
        }
    }


}
