package com.tz.gg.zz.lock

import androidx.lifecycle.MutableLiveData

/** Watcher of the battery for the lock screen: holds the last charging status forwarded from the battery broadcasts. */
class BatteryStatusWatcher {
    val status = MutableLiveData<Int>()
}
