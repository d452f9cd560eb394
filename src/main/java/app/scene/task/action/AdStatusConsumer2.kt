package app.scene.task.action

import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer2 : Consumer<AdStatus?> {
    override fun accept(adStatus: AdStatus?) {
        // The ad status is ignored
    }
}
