/*
 * Gives every AdListener callback an empty body, so that open subclasses override only the events
 * they need.
 */
package ad.reward.loader

open class NoOpAdListener : AdListener {
    // 实现方法（全部空实现）
    override fun onLoadStart() {
    }

    override fun onLoadSuccess() {
    }

    override fun onError(message: String?) {
    }

    override fun onShow() {
    }

    override fun onClose() {
    }

    override fun onClick() {
    }

    override fun onReward() {
    }

    companion object
}
