package imaging.core.view.ext

import android.widget.ImageView

/** Shows the drawable [resId] in this view. */
fun ImageView.loadImage(resId: Int) = setImageResource(resId)
