package ad.nativead.render

import android.content.Context
import app.storage.files.AppHolder

internal val AppHolder.instance: AppHolder get() = this

/** The application context, as the app component holds it. */
internal val AppHolder.context: Context get() = app.context.getApplication()

/** Shows the image at [url]. */
internal fun com.vellafen.apiimpl.ad.widget.AdImageView.setImageUrl(url: String) {
    imageUrl = url
}
