package common.util.ext.view

import android.content.Context
import lib.kit.util.ext.dp2px as toPx

/** [dp] in pixels of this context's screen. */
fun Context.dp2px(dp: Int): Int = toPx(dp)
