/*
 * Adapts a one-argument callback to the activity's ad-dismiss handling: a true argument hands the
 * owner and its suspended continuation to ScenesContainerActivity.onAdDismissed, and false does
 * nothing.
 */
package app.scenes.adloading

import host.ui.scenes.ScenesContainerActivity
import kotlin.coroutines.Continuation

/**
 * Lambda函数用于处理广告关闭事件
 */
class AdDismissLambda(
    private val owner: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (v as Boolean) {
            true -> ScenesContainerActivity.onAdDismissed(owner, continuation)
            else -> return
        }
    }
}
