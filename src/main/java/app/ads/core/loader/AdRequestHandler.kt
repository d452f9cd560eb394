package app.ads.core.loader

import app.media.model.ItemCard
import common.util.result.callback.ResultCallback

/**
 * 广告加载监听抽象类
 *
 */
abstract class AdRequestHandler {
    abstract fun canShow(card: ItemCard):Boolean

    abstract fun canShowWithCallback(callback: ResultCallback<ItemCard>):Boolean

}
