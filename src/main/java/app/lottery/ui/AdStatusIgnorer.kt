package app.lottery.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Ad status callback that only checks the argument type. */
object AdStatusIgnorer : Function1<Any?, Any> {
    override fun invoke(status: Any?): Any {
        val _s = status as AdStatus
        return Unit
    }
}
