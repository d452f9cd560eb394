/*
 * Closes the given preview activity whenever the view it is attached to is clicked.
 */
package app.cleanup.recycled

import android.view.View
import viewer.media.view.PreviewActivity as GalleryController

class CloseClickListener(val activity: GalleryController) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
