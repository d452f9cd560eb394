package ad.reward.loader

interface AdListener {
    // 广告加载开始
    fun onLoadStart()

    // 广告加载成功
    fun onLoadSuccess()

    // 广告加载失败
    fun onError(message: String?)

    // 广告展示
    fun onShow()

    // 广告关闭
    fun onClose()

    // 广告点击
    fun onClick()

    // 奖励发放
    fun onReward()
}
