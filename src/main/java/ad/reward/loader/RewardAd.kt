/*
 * RewardAd sends ad requests either to the ad manager or to an OpenAdDialog, and reports each ad
 * event to the caller's lambda as an AdStatus. The view-group path goes through loadAdInto to
 * AdManager.instance.loadAdWithDefaults, with a host built from the group. The activity and
 * fragment-manager paths wrap the lambda in a RewardAdCallback. When AppProxy.isStarted() is true,
 * they report REWARD and then CLOSE directly, with no dialog. Otherwise they open a dialog that
 * uses that callback as its listener.
 */
package ad.reward.loader

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.core.manager.impl.AdHost
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdRegistry
import app.ads.core.manager.impl.extra.AdExtra
import app.ad.dialog.open.OpenAdDialog
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import app.console.report.AppProxy
import app.anim.filter.LoggerFactory
import base.ad.option.AdOptions
import androidx.lifecycle.LifecycleOwner
import support.text.StringDecoder as StringCodec
import base.ui.host.HostActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random

object RewardAd {
    /**
     * This is a public mutable static field on the JVM; nothing in this object reads or changes
     * it.
     */
    @JvmField
    var requestCount = 0

    /**
     * Each status from the ad manager reaches aminCall unchanged. The default extra is a fresh
     * AdOptions built on every call that omits it.
     */
    fun loadAdInto(
        s: String, group: ViewGroup,
        callback: LifecycleOwner,
        extra: AdExtra = AdOptions(),
        aminCall: (AdStatus) -> Unit
    ) {
        AdManager.instance.loadAdWithDefaults(s, AdHost.createHost(group), callback, extra) {
            aminCall(it)
        }
    }

    fun loadAd(
        s: String, activity: HostActivity, callback: (AdStatus) -> Unit
    ) {
        val rewardCallback = RewardAdCallback(callback)

        // isStarted is read only once, so the navigation event and the branch below always agree.
        val started = AppProxy.isStarted()
        if (started) {
            EventDispatcher.onNavigate(StringCodec.decode(byteArrayOf(), 126))
        }
        AdRegistry.getInstance().getAdTag(s)?.type
        // When started, no dialog opens and the caller synchronously gets REWARD, then CLOSE, in
        // that order.
        if (started) {
            rewardCallback.onReward()
            rewardCallback.onClose()
        } else {
            // The listener lambda returns the same rewardCallback each time, so every dialog event
            // is mapped to an AdStatus through it.
            val dialog = OpenAdDialog.create(
                OpenAdDialog.DialogArgs(
                    adId = s,
                    fromCache = true,
                    hasBanner = false,
                    showLoading = true
                )
            ) { rewardCallback }
            // undo the chained xor on the tag prefix, last byte first
            val bs = byteArrayOf()
            var i1 = 15
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (0xe7 xor bs[0].toInt()).toByte()
            // The tag is the decoded prefix plus a random integer from 1 to 100 inclusive, for
            // example the prefix followed by "37".
            dialog.show(activity, String(bs, Charsets.UTF_8) + (1..100).random(Random.Default))
        }
    }


    /** Loads the ad for [s] into a dialog's [group] for [owner]; each status goes to both callbacks. */
    fun loadAd(
        s: String, group: ViewGroup, owner: LifecycleOwner,
        onReward: (AdStatus) -> Unit = {}, onStatus: (AdStatus) -> Unit = {}
    ) {
        // Each status goes first to onReward, then to onStatus; both default to no-op lambdas.
        loadAdInto(s, group, owner) {
            onReward(it)
            onStatus(it)
        }
    }

    /** Shows the reward video for [s] from a dialog's [manager], as [loadAd] does from an activity. */
    fun loadAd(s: String, manager: FragmentManager, callback: (AdStatus) -> Unit) {
        // This follows the activity path but sends no navigation event, and the dialog's tag is s
        // itself.
        val rewardCallback = RewardAdCallback(callback)
        if (AppProxy.isStarted()) {
            rewardCallback.onReward()
            rewardCallback.onClose()
        } else {
            OpenAdDialog.create(
                OpenAdDialog.DialogArgs(adId = s, fromCache = true, hasBanner = false, showLoading = true)
            ) { rewardCallback }.show(manager, s)
        }
    }

    /**
     * This is an alias for the fragment-manager loadAd.
     */
    fun show(s: String, manager: FragmentManager, callback: (AdStatus) -> Unit) = loadAd(s, manager, callback)

    /**
     * This is another alias for the fragment-manager loadAd, with identical behaviour.
     */
    fun showRewardVideo(s: String, manager: FragmentManager, callback: (AdStatus) -> Unit) = loadAd(s, manager, callback)

    /** Loads the feed ad for [s] into [group] for [owner]; each status goes to [callback]. */
    fun showFeed(s: String, group: ViewGroup, owner: LifecycleOwner, callback: (AdStatus) -> Unit) =
        loadAd(s, group, owner, onStatus = callback)

    /**
     * Each overridden event logs a message and then maps to exactly one AdStatus. Events not
     * overridden here keep the NoOpAdListener behaviour.
     */
    class RewardAdCallback(val callback: (AdStatus) -> Unit) : NoOpAdListener() {


        override fun onReward() {
            LoggerFactory.getLogger(StringCodec.decode(byteArrayOf(), 152)).log(StringCodec.decode(byteArrayOf(), 16))
            callback(AdStatus.REWARD)
        }

        override fun onClick() {
            LoggerFactory.getLogger(StringCodec.decode(byteArrayOf(), 152)).log(StringCodec.decode(byteArrayOf(), 251))
            callback(AdStatus.CLICK)
        }

        override fun onClose() {
            LoggerFactory.getLogger(StringCodec.decode(byteArrayOf(), 152)).log(StringCodec.decode(byteArrayOf(), 247))
            callback(AdStatus.CLOSE)
        }

        // The error text s is appended to the log message, and a null s appears as "null". The
        // caller gets only ERROR, without the text.
        override fun onError(s: String?) {
            LoggerFactory.getLogger(StringCodec.decode(byteArrayOf(), 152)).log(StringCodec.decode(byteArrayOf(), 189) + s)
            callback(AdStatus.ERROR)
        }

        override fun onLoadSuccess() {
            LoggerFactory.getLogger(StringCodec.decode(byteArrayOf(), 152)).log(StringCodec.decode(byteArrayOf(), 254))
            callback(AdStatus.LOAD_SUCCESS)

        }

        override fun onShow() {
            LoggerFactory.getLogger(StringCodec.decode(byteArrayOf(), 152)).log(ByteStringDecoder.decode(byteArrayOf(), 123))
            // A shown ad is reported as NORMAL, because AdStatus gets no separate shown value
            // here.
            callback(AdStatus.NORMAL)
        }

        override fun onLoadStart() {
            LoggerFactory.getLogger(StringCodec.decode(byteArrayOf(), 152)).log(ByteStringDecoder.decode(byteArrayOf(), 73))
            callback(AdStatus.LOAD_START)
        }
    }
}
