package app.image.loader

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Picture loading for the media rows, through Glide: `with(view).request()` starts a drawable request. */
object ImageLoader {
    @JvmStatic
    fun with(view: View): Requests = Requests(Glide.with(view))

    class Requests(private val manager: RequestManager) {
        fun request(): RequestBuilder<Drawable> = manager.asDrawable()
    }
}
