/*
 * Success consumer for the progress report. It casts the response to ServiceResponse, stores a
 * true flag in the settings store and logs the JSON that was sent through the session's reporter.
 */
package app.award.model

import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder
import app.service.data.ServiceResponse
import app.settings.store.SettingsStore

class ReportSuccessHandler<T>(private val session: PrecisionConfigPresenter, private val jsonString: String) : Consumer<Any?> {
    override fun accept(e: Any?) {
        e as ServiceResponse
        SettingsStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 68), true)
        session.getReporter().info(StringDecoder.decode(byteArrayOf(), 232) + jsonString)
    }
}
