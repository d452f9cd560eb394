// Stand-in for the Vimedia ad SDK's ADParam (com.vimedia.ad.common), which is not served here. Not the
// vendor's code: one ad item of the SDK with the status the app moves it through (loaded, opened, closed),
// the position and type it was loaded for, and the reports of its showing, clicks and closing, which go to
// the listener bound to it (see adsdk.platform.core.bridge.ConnectingViewModel).
package com.vimedia.ad.common

import adsdk.platform.core.bridge.ConnectingViewModel
import o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0.ooOoooO0
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ADParam() {

    /** An item loaded for the ad position [positionName] of the ad [type]. */
    internal constructor(positionName: String, type: String) : this() {
        this.positionName = positionName
        this.type = type
    }

    /** The item's number, unique in this process. */
    val id: Int = nextId.incrementAndGet()

    /** The item's status, one of the ADItemStaus_* values. */
    @Volatile
    var status: Int = ADItemStaus_Loading
        private set

    /** The position the item is shown for. */
    var positionName: String = ""
        private set

    /** The ad type of the item's position (the SDK's video types, "video" and "natVideo", are reward videos). */
    var type: String = ""
        private set

    /** The SDK's strategy and ad platform the item comes from: the stand-in's own. */
    val strategyName: String = PLATFORM
    val platformName: String = PLATFORM

    /** The item's price; the stand-in's items have none. */
    val ecpm: Int = 0

    /** 1 while the app holds the item for a show. */
    var lockStatus: Int = 0

    /** The item's size and render parameters; the stand-in's items have none. */
    val params: MutableMap<String, Any?> = ConcurrentHashMap()

    /** Extra values the app attaches to the item. */
    val extraMap: MutableMap<String, String>? = ConcurrentHashMap()

    /** Why the item failed to load; the stand-in's items always load. */
    val loadError: ooOoooO0? = null

    @JvmName("changeLockStatus")
    fun setLockStatus(status: Int) {
        lockStatus = status
    }

    @JvmName("changePositionName")
    fun setPositionName(name: String) {
        positionName = name
    }

    fun setExtraInfo(key: String, value: String) {
        extraMap?.put(key, value)
    }

    fun setStatusLoadSuccess() {
        status = ADItemStaus_LoadSuccess
    }

    fun setStatusOpened() {
        status = ADItemStaus_Opened
    }

    fun setStatusClosed() {
        status = ADItemStaus_Closed
    }

    /** The app drew the item itself (a native item). */
    fun onSelfShow() {
        status = ADItemStaus_Opening
    }

    /** The item is on screen: reported as shown. */
    fun onADShow() {
        status = ADItemStaus_Opened
        ConnectingViewModel.factory().listenerOf(this)?.onAdShow(this)
    }

    /** The user clicked the item. */
    fun onADClick() {
        ConnectingViewModel.factory().listenerOf(this)?.onAdClick(this)
    }

    /** The user closed the item: a reward video reports its reward first. */
    fun onADClose() {
        if (status == ADItemStaus_Closed) return
        status = ADItemStaus_Closed
        val listener = ConnectingViewModel.factory().listenerOf(this) ?: return
        if (type.contains(TYPE_VIDEO, ignoreCase = true)) listener.onAdReward(this)
        listener.onAdClose(this)
    }

    // The SDK's accessor calls, in the form its Java-style callers write them.
    @JvmName("positionNameOf") fun getPositionName(): String = positionName
    @JvmName("typeOf") fun getType(): String = type
    @JvmName("strategyNameOf") fun getStrategyName(): String = strategyName
    @JvmName("platformNameOf") fun getPlatformName(): String = platformName
    @JvmName("idOf") fun getId(): Int = id
    @JvmName("ecpmOf") fun getEcpm(): Int = ecpm

    override fun toString(): String = "ADParam($id $positionName $type)"

    companion object {
        const val ADItemStaus_Loading = 0
        const val ADItemStaus_LoadFail = 1
        const val ADItemStaus_LoadSuccess = 2
        const val ADItemStaus_LoadUnknow = 3
        const val ADItemStaus_Opening = 4
        const val ADItemStaus_Opened = 5
        const val ADItemStaus_Closing = 6
        const val ADItemStaus_Closed = 7

        /** What the SDK's ad types of reward videos contain. */
        internal const val TYPE_VIDEO = "video"
        private const val PLATFORM = "standin"
        private val nextId = AtomicInteger()
    }
}
