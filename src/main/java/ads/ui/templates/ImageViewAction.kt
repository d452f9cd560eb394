package ads.ui.templates

import android.view.View
import android.widget.ImageView
import app.android.ViewTargetCore

/** One picture of a feed row: shows the picture at [url] in the image view it is bound to. */
class ImageViewAction(val url: String) : ViewRenderer() {
    override fun bind(view: View) {
        ViewTargetCore.instance.showAt(view as ImageView, url)
    }
}
