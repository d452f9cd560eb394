/*
 * Click helpers built on RxBinding that pass only the first click in each 500 ms window to the
 * listener, always with the view itself as the argument.
 */
package app.network.check

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit

fun View.setDebouncedClick(listener: View.OnClickListener) {
    // Subscribing installs the view's click listener, replacing any listener set earlier.
    this.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe({ listener.onClick(this) },Functions.ON_ERROR_MISSING,Functions.EMPTY_ACTION)
}

fun View.setDebouncedClickAction(listener: (View) -> Unit) {
    this.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe({ listener.invoke(this) },Functions.ON_ERROR_MISSING,Functions.EMPTY_ACTION)
}
