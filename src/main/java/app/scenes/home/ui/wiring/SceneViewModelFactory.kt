/*
 * Builds the scene host ViewModel for a ViewModelProvider, handing it a repository holder over a
 * new home data implementation.
 */
package app.scenes.home.ui.wiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.HomeDataImpl
import support.text.StringDecoder
import wifi.data.RepositoryHolder

/** 对象构造工厂：注入 Repository */
class SceneViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes such as HomeViewModel, so requesting one yields
        // a ScenesHostViewModel; any other class throws below.
        if (modelClass.isAssignableFrom(ScenesHostViewModel::class.java)) {
            return ScenesHostViewModel(RepositoryHolder(HomeDataImpl())) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(
            byteArrayOf(),
            57
        ))
    }
}
