/*
 * Requests a lottery result through a dialog fragment, gated by NetworkUpdateScheduler.enabled.
 * With the flag off, requestLottery logs and shows a short info toast. Otherwise it packs its
 * arguments into a LotteryRequestTask and hands it to a NetworkHelper built from the activity.
 * That task shows the fragment for a result and passes each emitted value to the callback as an
 * Int.
 */
package ad.reward.dialog

import ad.base.common.app.di.holder.AppComponentHolder
import ad.base.common.app.di.holder.NetworkHelper
import ad.base.common.app.ui.BaseDialogFragment
import ad.base.common.app.util.log.AppLog
import ad.reward.feature.lottery.R
import app.update.work.NetworkUpdateScheduler
import support.text.StringDecoder as ByteStringDecoder
import android.app.Application
import android.widget.Toast
import androidx.core.content.ContextCompat
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kit.res.content.compat.DrawableResources

class RedPacketLotteryManager(
    var adCallback: FragmentActivity,
) {
    val application: Application =
        AppComponentHolder.baseAppComponent.application()
    /**
     * Built once from the constructor's activity, so assigning a new adCallback later does not
     * rebuild it.
     */
    var networkHelper = NetworkHelper(adCallback)

    fun requestLottery(
        fragment: BaseDialogFragment,
        activity: FragmentManager,
        advertId: String,
        callback: (award: Int) -> Unit,
    ) {
        // Without a connection, only show an info toast instead of requesting.
        if (!NetworkUpdateScheduler.enabled) {
            AppLog.tag(ByteStringDecoder.decode(byteArrayOf(), 43))
                .log(ByteStringDecoder.decode(byteArrayOf(), 79))
            val message = application.getString(R.string.network_cnn_err)
            // This is the same application object as the field above, fetched again for the toast.
            val context = AppComponentHolder.baseAppComponent.application()
            Toasty.custom(
                context,
                message,
                DrawableResources.getDrawable(
                    context,
                    es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp,
                ),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.infoColor),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
                true,
            ).show()
            // Returning here means the callback is never called for this request.
            return
        }

        // requestLottery does not call showForResult itself; that only happens when networkHelper
        // invokes run().
        networkHelper.execute(
            LotteryRequestTask(
                fragment = fragment,
                activity = activity,
                advertId = advertId,
                callback = callback
            )
        )
    }

    companion object

    class LotteryRequestTask(
        private val fragment: BaseDialogFragment,
        private val activity: FragmentManager,
        private val advertId: String,
        private val callback: (award: Int) -> Unit,
    ) : Runnable {
        override fun run() {
            fragment.showForResult(activity, advertId)
                .subscribeBy {
                    // Called once per emitted value, and each value is converted with toInt().
                    callback(it.toInt())
                }
        }
    }
}
