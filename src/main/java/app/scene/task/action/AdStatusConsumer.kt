/*
 * Casts each accepted value to a nullable AdStatus, and a single shared instance is exposed
 * through INSTANCE.
 */
package app.scene.task.action

import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T> : Consumer<Any?> {

    override fun accept(t: Any?) {
        val adStatus = t as AdStatus?
    }

    companion object {
        @JvmField
        val INSTANCE: AdStatusConsumer<*> = AdStatusConsumer<Any>()
    }
}
