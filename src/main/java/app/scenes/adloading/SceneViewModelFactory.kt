/*
 * Builds ScenesViewModel for ViewModelProvider. A request for ScenesViewModel or any supertype,
 * such as ViewModel itself, yields a new instance, and every other class throws
 * IllegalArgumentException.
 */
package app.scenes.adloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder

/**
 * 场景视图模型工厂类，用于创建场景视图模型实例
 */
class SceneViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(ScenesViewModel::class.java)) {
            return ScenesViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 144))
    }
}
