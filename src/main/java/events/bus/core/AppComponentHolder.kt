package events.bus.core

import org.greenrobot.eventbus.EventBus

/** The app's event bus under the name the recycle-bin actions post their events through. */
object AppComponentHolder {
    fun getInstance(): EventBus = EventBus.getDefault()
}
