package ktx.base.util.ui

import android.content.Context

/** [dp] in pixels on [context]'s screen, rounded. */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/** A value made on first use. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
