/*
 * Gives the gallery screen its LiveData by exposing the repository's own MutableLiveData objects.
 * It also provides a factory so that ViewModelProvider can build the view model around a given
 * repository.
 */
package app.gallery.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder as StringCodec
import app.library.browse.model.Attachment
import app.library.browse.model.MediaItem
import app.gallery.ui.mvvm.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class GalleryViewModel(val dataSource: GalleryRepository) : BaseViewModel() {
    /**
     * Both properties point straight at the repository's LiveData objects, so a value set on them
     * through the repository reaches observers here.
     */
    val buckets: MutableLiveData<List<MediaItem>> = dataSource.mediaItems
    val images: MutableLiveData<List<Attachment>> = dataSource.buckets

    class ViewModelFactory(val dataSource: GalleryRepository) :
        ViewModelProvider.Factory {
        /**
         * Builds a GalleryViewModel whatever modelClass is asked for, and casts it unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(dataSource) as T
        }
    }

    companion object {
        const val ZERO = 0

        init {
            // Decoded once at class load; the result is not used.
            StringCodec.decode(byteArrayOf(), 122)
        }
    }
}
