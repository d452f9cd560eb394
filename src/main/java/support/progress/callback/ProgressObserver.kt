package support.progress.callback

import app.media.model.ItemCard
import io.reactivex.rxjava3.functions.Consumer

/** Progress callbacks of a junk scan. */
class ProgressObserver {
    /** Told of each card a junk source finds. */
    fun interface ResultCallback : Consumer<ItemCard>
}
