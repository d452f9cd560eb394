/*
 * Click listener that closes the preview screen by finishing its PreviewActivity.
 */
package app.cleanup.recycled

import android.view.View
import preview.page.screen.PreviewActivity

class PreviewCloseListener(val activity: PreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
