/*
 * Suspends while the view model's repository loads buckets using the given context.
 */
package app.gallery.data

import android.content.Context

class GetBucketsCoroutine(private val viewModel: GalleryViewModel, private val context: Context) {

    suspend fun load() {
        viewModel.dataSource.getBuckets(context)
    }
}
