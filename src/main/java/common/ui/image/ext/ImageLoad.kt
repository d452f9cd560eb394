package common.ui.image.ext

import android.widget.ImageView

/** Shows the drawable [resId] in [view]. */
fun loadImage(view: ImageView, resId: Int) = view.setImageResource(resId)
