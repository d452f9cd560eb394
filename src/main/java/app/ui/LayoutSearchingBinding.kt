/*
 * A divider decoration that draws the spacing decoration's divider drawable, sized to its spacing.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.DividerItemDecoration
import app.decoration.SpacingDecoration

/** A list's divider decoration, drawn as the [SpacingDecoration] it is given. */
class LayoutSearchingBinding(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
    fun setDecorator(decoration: SpacingDecoration) {
        // When the spacing decoration has no divider drawable, the current divider is left
        // unchanged.
        val divider = decoration.divider ?: return
        setDrawable(object : InsetDrawable(divider, 0) {
            // Reporting spacing as both the height and the width makes the divider that thick in
            // either orientation, for example 8 for a spacing of 8.
            override fun getIntrinsicHeight(): Int = decoration.spacing
            override fun getIntrinsicWidth(): Int = decoration.spacing
        })
    }
}
