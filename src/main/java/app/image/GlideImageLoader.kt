/*
 * Implements ImageLoader on top of Glide. Both show methods go through loadInto, which creates a
 * request for the model, lets a block configure it, disables animation and loads into the view.
 * They share applyOptions for size and fallback images and differ only in scaling: centre crop
 * versus fit centre.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.app.api.image.loader.ImageLoader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide

class GlideImageLoader : ImageLoader {

    // Builds the request for the model, lets block configure it, then loads it into the view.
    fun loadInto(view: ImageView, model: Any, block: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit) {
        val request: RequestBuilder<Drawable> = Glide.with(view.context).load(model)
        // The block receives the same request twice; the show methods use only the first.
        block(request, request)
        // Runs after the block, so animation is disabled whatever the block configured.
        request.dontAnimate()
        request.into(view)
    }

    private fun applyOptions(request: RequestBuilder<Drawable>, width: Int, height: Int, placeholder: Int, error: Int) {
        // The size is overridden only when both dimensions are positive; for example, 0 by 200
        // keeps Glide's default sizing.
        if (width > 0 && height > 0) {
            request.override(width, height)
        }

        // A resource id of 0 means none was given, so the shared empty-image icon is used.
        if (placeholder != 0) {
            request.placeholder(placeholder)
        } else {
            request.placeholder(ResIds.api_icon_image_empty)
        }

        if (error != 0) {
            request.error(error)
        } else {
            request.error(ResIds.api_icon_image_empty)
        }
    }

    override fun show(view: ImageView, url: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        loadInto(view, url) { request, _ ->
            applyOptions(request, width, height, placeholder, error)
            request.centerCrop()
        }

        // Always returns true; load failures show the error image instead of changing this result.
        return true
    }

    override fun showDeferred(view: ImageView, url: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        loadInto(view, url) { request, _ ->
            applyOptions(request, width, height, placeholder, error)
            // Fits the whole image inside the view, unlike show, which crops to fill it.
            request.fitCenter()
        }

        return true
    }

}
