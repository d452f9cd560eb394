/*
 * Mirrors each observed list into the controller's items, then refreshes the selection count and
 * both the gallery and thumbnail adapters.
 */
package app.cleanup.recycled

import androidx.lifecycle.Observer
import app.title.GalleryController

class ListObserver2<T>(private val fragment: GalleryController) : Observer<List<T>> {

    override fun onChanged(value: List<T>) {
        fragment.items.clear()  // 清空列表
        fragment.items.addAll(value)  // 将新数据添加到列表
        // 更新选择数量
        GalleryController.updateSelectionCount(fragment)

        // 更新适配器数据
        GalleryController.getGalleryAdapter(fragment).setData(fragment.items)
        // Both adapters receive the same items list, and each is then fully rebound, since no
        // per-item change is computed.
        GalleryController.getThumbnailAdapter(fragment).setData(fragment.items)

        // 通知适配器数据集发生变化
        GalleryController.getGalleryAdapter(fragment).notifyDataSetChanged()
        GalleryController.getThumbnailAdapter(fragment).notifyDataSetChanged()
    }
}
