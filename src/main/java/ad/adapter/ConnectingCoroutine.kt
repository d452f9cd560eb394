package ad.adapter

import java.util.concurrent.atomic.AtomicBoolean

/** Set while show errors of the ad SDK are not reported to the ad's caller (off unless set). */
object ConnectingCoroutine : AtomicBoolean(false)
