package events.bus.core

/** EventBus, also reached under this name. */
typealias ActionTracker = org.greenrobot.eventbus.EventBus
