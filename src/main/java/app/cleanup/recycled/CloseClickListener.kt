package app.cleanup.recycled

import android.view.View
import app.title.GalleryController

class CloseClickListener(val activity: GalleryController) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
