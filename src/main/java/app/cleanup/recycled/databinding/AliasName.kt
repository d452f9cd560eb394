/*
 * Holds the single VideoView of the full-screen player layout, found when the binding is built;
 * the mapper creates it for cleanupx_dialog_video, and callers drive the player directly.
 */
package app.cleanup.recycled.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.cleanup.recycled.R

/** Binding of cleanupx_dialog_video: a full-screen video player. */
class AliasName(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val videoView: android.widget.VideoView = root.findViewById(R.id.video_view)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

}
