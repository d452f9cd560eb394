/*
 * Handles a selected clean entry. It reports the entry's extra through a lazily created
 * ServiceHolder, then navigates with ARouter, passing the entry's type and the fragment's
 * cleanType as int extras. Last, it records a timing event whose name depends on the entry type
 * and whose second argument depends on cleanType.
 */
package app.clean.action

import app.config.model.TaggedValue
import app.report.service.ServiceHolder
import support.text.StringDecoder as ByteStringDecoder
import app.tracking.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.tx.TxCleanFragment
import oo00ooOo.o0000O.o0OOOoo

/**
 * 清理条目回调：上报、跳转并打点
 */
class RouteLambda(val fragment: TxCleanFragment) : (TaggedValue) -> Unit {


    override fun invoke(type: TaggedValue) {
        // 懒加载上报服务单例
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder(null)
        }
        val holder = ServiceHolder.instance!!
        // A null extra throws NullPointerException here, before any navigation or tracking
        // happens.
        holder.report(o0OOOoo.oOoOO0(byteArrayOf(), 71), type.extra!!)
        // Navigation is started before the timing event is recorded.
        ARouter.getInstance()
            .build(ByteStringDecoder.decode(byteArrayOf(), 23))
            .withInt(ByteStringDecoder.decode(byteArrayOf(), 8), type.type)
            .withInt(ByteStringDecoder.decode(byteArrayOf(), 1), fragment.cleanType)
            .navigation()
        // Only entry types 2, 3 and 4 record timing; other types still report and navigate. The
        // cleanType mapping (2, 4, anything else) is the same in every branch.
        when (type.type) {
            2 -> {
                EventTracker.trackTiming(
                    ByteStringDecoder.decode(byteArrayOf(), 73),
                    when (fragment.cleanType) {
                        2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                        4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                        else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                )
            }

            3 -> {
                EventTracker.trackTiming(
                    o0OOOoo.oOoOO0(byteArrayOf(), 122), when (fragment.cleanType) {
                        2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                        4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                        else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                )
            }

            4 -> {
                EventTracker.trackTiming(
                    ByteStringDecoder.decode(byteArrayOf(), 236), when (fragment.cleanType) {
                        2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                        4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                        else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                )
            }
        }
    }
}
