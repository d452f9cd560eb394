package app.ad.flow.status.fragment

/** The top ad position of the red-packet page ([UnlockRedPackFragment.topSlotId]). */
var UnlockRedPackFragment.topAdUnit: String
    get() = topSlotId
    set(value) {
        topSlotId = value
    }

/** The bottom ad position of the red-packet page ([UnlockRedPackFragment.bottomSlotId]). */
var UnlockRedPackFragment.bottomAdUnit: String
    get() = bottomSlotId
    set(value) {
        bottomSlotId = value
    }
