package app.base.ui.common.widget.shape.drawable

import android.content.Context
import android.graphics.drawable.ColorDrawable

/** A dialog window's background filled with [color] (0: transparent, the dialog's layout draws its own). */
class BackgroundDrawable(context: Context?, color: Int) : ColorDrawable(color)
