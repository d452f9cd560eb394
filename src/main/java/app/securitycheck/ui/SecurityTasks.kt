package app.securitycheck.ui

import app.config.model2.CoroutineTask
import app.config.model2.ItemGroup
import app.network.receiver.NetworkData
import app.network.receiver.WifiInfo2

/** A check of the security scene: its [title] and the [check] that tells whether it passed. */
fun CoroutineTask(title: String, check: suspend () -> Boolean) = CoroutineTask(tag = title, action = check)

/** The app-wide network state. */
internal fun NetworkData.Companion.getConnectedWifi(): NetworkData = instance

/** The connected network among the scanned ones, or null. */
internal fun NetworkData.getWifiInfo(): WifiInfo2? = getConnectedWifi()

/** The three checks, as the page runs them. */
val SecurityCheckViewModel.taskData: ItemGroup get() = getTaskData()
