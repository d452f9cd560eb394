/*
 * Abstract contract with two checks on whether an item card can be shown, directly or through a
 * card consumer.
 */
package app.ads.core.loader

import app.media.model.ItemCard
import io.reactivex.rxjava3.functions.Consumer

/**
 * 广告加载监听抽象类
 *
 */
abstract class AdRequestHandler {
    abstract fun canShow(card: ItemCard):Boolean

    abstract fun canShowWithCallback(callback: Consumer<ItemCard>):Boolean

}
