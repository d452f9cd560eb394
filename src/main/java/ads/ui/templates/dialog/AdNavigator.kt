/*
 * Routes to an ad dialog page with a record's title, hint and, when present, summary, then checks
 * what the router returned. If it is an AdDialogFragment, the fragment is shown and, once it
 * reports a result while the activity is still alive and resumed, a one-time ad is opened with
 * AdStatusLogger receiving its status. Any other result is only logged as an error.
 */
package ads.ui.templates.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.dialog.cpc.fragment.AdDialogFragment
import app.base.core.ad.open.AdDialogOpener
import app.fragment.util.Logger
import support.text.StringDecoder as ByteStringDecoder
import app.router.core.base.launcher.ArouterService
import ads.ui.templates.BaseRecord
import com.vellafen.api.biz.ad.AdActivity
import reactive.core.base.extensions.subscribeBy
import support.text.StringDecoder

object AdNavigator {
    init {
        StringDecoder.decode(byteArrayOf(), 183)
    }

    fun openAd(activity: FragmentActivity, record: BaseRecord) {
        // navigation() hands back whatever the route resolves to, and the cast below picks the
        // branch from that object.
        val navigation = ArouterService.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 136)).also {
            it.withString(StringDecoder.decode(byteArrayOf(), 131), record.title)
            it.withString(StringDecoder.decode(byteArrayOf(), 254), record.hint.toString())
            // The summary extra is left out, not sent as an empty string, when there is no
            // summary.
            if (record.getSummary().isNotEmpty()) {
                it.withString(ByteStringDecoder.decode(byteArrayOf(), 159), record.getSummary())
            }
        }.navigation()

        // The safe cast yields null for a null or non-dialog result, which sends control to the
        // logging branch.
        val dialogFragment = navigation as? AdDialogFragment
        if (dialogFragment != null) {
            val fm = activity.supportFragmentManager

            // The callback can run after the activity has moved on, so its state is checked before
            // anything is opened.
            dialogFragment.showForResult(fm, dialogFragment.tag).subscribeBy {
                if (activity.isDestroyed || activity.isFinishing) return@subscribeBy
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // 页面可见时才展示广告
                    val bytes = byteArrayOf()
                    for (i in 8 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (0x02 xor bytes[0].toInt()).toByte()
                    // The ad is opened inactive and one-time, and each status it reports goes to
                    // AdStatusLogger.
                    AdDialogOpener.open(
                        context = activity,
                        adParams = AdActivity.AdParams(String(bytes)).apply {
                            active = false
                        },
                        oneTime = true,
                        consumer = AdStatusLogger
                    )
                }
            }
        } else {
            // Reached when routing gave no AdDialogFragment; nothing is shown, only an error is
            // logged.
            val tag = ByteStringDecoder.decode(byteArrayOf(), 87)
            val bytes = byteArrayOf()
            for (i in 42 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (0xAB xor bytes[0].toInt()).toByte()
            Logger.logError(tag, String(bytes))
        }
    }

}
