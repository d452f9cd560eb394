package app.award.model

import async.core.base.callback.ResultCallback
import support.text.StringDecoder
import app.service.data.ServiceResponse
import app.settings.store.SettingsStore

class ReportSuccessHandler<T>(private val session: PrecisionConfigPresenter, private val jsonString: String) : ResultCallback {
    override fun accept(e: Any?) {
        e as ServiceResponse
        SettingsStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 68), true)
        session.getReporter().info(StringDecoder.decode(byteArrayOf(), 232) + jsonString)
    }
}
