package lib.common.ktx.view

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A lazy value made on first use, on the thread that uses it (views and adapters: the main thread). */
fun <T> lazyLoad(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Sets the text colour from a colour resource. */
fun TextView.setTextColorRes(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}
