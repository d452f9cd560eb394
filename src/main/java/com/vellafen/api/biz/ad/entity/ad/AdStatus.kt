package com.vellafen.api.biz.ad.entity.ad

/**
 * What happened to an ad, as the ad layer reports it to the code that asked for the ad.
 * Callers branch on the ordinals: 0 load start, 1 loaded, 2 load over (ready or not), 3 shown,
 * 4 clicked, 5 rewarded, 6 closed, 7 failed; the rest are reported only by name.
 */
enum class AdStatus {
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
    LOAD_FAILED,
    SHOW_FAILED,
    SHOW_ERROR,
    NOT_READY_ERROR,
    UNKNOW_ERROR,
    NORMAL,

    // The ad SDK's item states, which AdStatusUpdater copies onto the SDK's ADParam.
    LOAD_SUCCESSED,
    AD_OPENED,
    AD_CLOSED,

    // The flow listeners' states (app.ad.entry.AdStatusObserver).
    onLoad,
    onReady,
    onShow,
    onClose,
}
