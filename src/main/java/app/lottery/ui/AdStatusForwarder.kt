/*
 * Casts each argument to AdStatus, passes it to the delegate, returns Unit.
 */
package app.lottery.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusForwarder(private val delegate: Function1<Any?, Any>) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        delegate(p1 as AdStatus)
        return Unit
    }
}
