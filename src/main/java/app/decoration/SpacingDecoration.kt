package app.decoration

import android.graphics.drawable.Drawable

/** A list divider: [divider] drawn [spacing] pixels thick. */
class SpacingDecoration(val spacing: Int) {
    var divider: Drawable? = null
}
