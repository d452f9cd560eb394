/*
 * Reacts to an action on a cached entry at a list position: it first resets the entry's score and
 * title if either is set, saves the pending list as a timestamped snapshot and posts the position,
 * then dispatches on the entry's type. Types 0 to 3 log a navigation event and, only when their
 * remote config flag is on, send a local broadcast or open an H5Play route; otherwise a toast is
 * shown. Types 4 and 5 report an event with a parameter map and then navigate to a route. The
 * snapshot is saved only if pendingItems was set before the call.
 */
package app.ad.action

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import app.toast.ToastKt
import com.app.base.ui.viewmodel.BaseViewModel
import androidx.core.util.Consumer
import app.provider.ServiceProvider
import app.cache.model2.CacheEntry
import app.cache.model2.CacheSnapshot
import app.network.check.navigateToRouteWithExtra
import app.core.bridge.call.CallBridge as OutlinedCalls
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.console.report.EventDispatcher
import app.config.online.RemoteConfigCache
import com.tz.gg.pipe.h5.H5Play
import java.util.Date
import oo00ooOo.o0000O.o0OOOoo

/**
 * adRepository supplies the codec that persists the snapshot written in handleAction.
 */
class AdActionHandler(val adRepository: ServiceProvider) :
    BaseViewModel() {

    companion object {
        const val ACTION_NONE = 0

        init {
            ByteStringDecoder.decode(byteArrayOf(), 100)
        }
    }

    val itemsLive = MutableLiveData<List<Any>>()
    /**
     * Receives the position of an entry whose score or title was just cleared, so observers can
     * refresh that row.
     */
    val resultLive = MutableLiveData<Int>()
    /**
     * List saved as a snapshot whenever an entry is reset; while null, the reset still happens but
     * nothing is saved.
     */
    var pendingItems: List<CacheEntry>? = null

    /**
     * Points at the AdStatusListener singleton, so every handler shares the same listener
     * instance.
     */
    val statusListener: Consumer<AdStatus> = AdStatusListener

    fun handleAction(context: Context, position: Int, entry: CacheEntry) {
        // Example: score 5 clears the entry, saves, then posts the position. Score 0 with an empty
        // title skips the reset, save and post, and goes straight to dispatch.
        if (entry.score != 0 || entry.title.isNotEmpty()) {
            entry.score = 0
            entry.title = ""
            pendingItems?.let {
                // The snapshot is stamped with the current epoch milliseconds, taken at save time.
                adRepository.codec.value.save(CacheSnapshot(it, Date().time))
            }
            // LiveData.value must be set on the main thread, so handleAction is expected to run
            // there.
            resultLive.value = position
        }

        // Types 0-3 open their page only when the online config enables it, otherwise a toast is shown
        when (entry.type) {
            0 -> {
                EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 188))
                // A missing sectionA counts as disabled, so the toast branch runs.
                val appSettings = RemoteConfigCache.state.sectionA
                val isFeatureOpen = appSettings?.hasLottery() ?: false
                if (isFeatureOpen) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(ByteStringDecoder.decode(byteArrayOf(), 43)))
                } else {
                    ToastKt.showToastOnMain(o0OOOoo.oOoOO0(byteArrayOf(), 224))
                }
            }

            1 -> {
                EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 66))
                val appSettings = RemoteConfigCache.state.sectionA
                val isFeatureOpen = appSettings?.isGglValid() ?: false
                if (isFeatureOpen) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(o0OOOoo.oOoOO0(byteArrayOf(), 108)))
                } else {
                    ToastKt.showToastOnMain(o0OOOoo.oOoOO0(byteArrayOf(), 126))
                }
            }

            2 -> {
                EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 139))
                val appSettings = RemoteConfigCache.state.sectionA
                val isFeatureOpen = appSettings?.isPhoneValid() ?: false
                if (isFeatureOpen) {
                    val builder = ARouter.getInstance().build(o0OOOoo.oOoOO0(byteArrayOf(), 59))
                    // The safe cast gives null if the route does not resolve to an H5Play, and
                    // then nothing opens and no toast is shown.
                    val serviceProvider = builder.navigation() as? H5Play
                    serviceProvider?.anchorPosition(context)
                } else {
                    ToastKt.showToastOnMain(o0OOOoo.oOoOO0(byteArrayOf(), 168))
                }
            }

            3 -> {
                EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 150))
                val appSettings = RemoteConfigCache.state.sectionA
                val isFeatureOpen = appSettings?.isCcyValid() ?: false
                if (isFeatureOpen) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(o0OOOoo.oOoOO0(byteArrayOf(), 20)))
                } else {
                    ToastKt.showToastOnMain(ByteStringDecoder.decode(byteArrayOf(), 138))
                }
            }

            4 -> {
                // The same decoded value seeds the parameter map and is also stored under an extra
                // key before the event is reported.
                val eventValue = ByteStringDecoder.decode(byteArrayOf(), 77)
                val params = OutlinedCalls.createParamMap(byteArrayOf(), 33, eventValue)
                params.put(ByteStringDecoder.decode(byteArrayOf(), 143), eventValue)
                OutlinedCalls.reportEvent(byteArrayOf(), 119, EventDispatcher, params)
                // Navigation follows the report, so the event is sent even if the route fails to
                // open.
                context.navigateToRouteWithExtra(
                    ByteStringDecoder.decode(byteArrayOf(), 20),
                    o0OOOoo.oOoOO0(byteArrayOf(), 99)
                )
            }

            // Same flow as type 4, but it builds its map with newParamMap and opens a different
            // route. Types above 5 do nothing beyond the reset.
            5 -> {
                val eventValue = ByteStringDecoder.decode(byteArrayOf(), 156)
                val params = OutlinedCalls.newParamMap(byteArrayOf(), 80, eventValue)
                params.put(o0OOOoo.oOoOO0(byteArrayOf(), 154), eventValue)
                OutlinedCalls.reportEvent(byteArrayOf(), 203, EventDispatcher, params)
                context.navigateToRouteWithExtra(
                    o0OOOoo.oOoOO0(byteArrayOf(), 245),
                    ByteStringDecoder.decode(byteArrayOf(), 109)
                )
            }
        }
    }
}
