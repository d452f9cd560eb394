package lib.base.util.ext

import android.content.Context

/** [dp] in whole pixels on [context]'s display. */
fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/** A value made on first use. */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)
