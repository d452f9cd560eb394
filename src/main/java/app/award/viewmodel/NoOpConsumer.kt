/*
 * Accepts an AppComponentHolder result and discards it without reading it.
 */
package app.award.viewmodel

import app.sdk.core.base.net.http.AppComponentHolder
import io.reactivex.rxjava3.functions.Consumer

object NoOpConsumer : Consumer<AppComponentHolder> {
    override fun accept(result: AppComponentHolder) {
        // Do nothing
    }
}
