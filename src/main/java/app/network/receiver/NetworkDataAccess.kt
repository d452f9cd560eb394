package app.network.receiver

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** The app-wide [NetworkData], under the names its callers use. */
fun NetworkData.Companion.getConnectedWifi(): NetworkData = instance

fun NetworkData.Companion.getInstance(): NetworkData = instance

/** The connected network among the scanned ones, or null. */
fun NetworkData.getWifiInfo(): WifiInfo2? = getConnectedWifi()

/** Whether the app's [NetworkStateReceiver] is already registered. */
val NetworkStateReceiver.Companion.registered get() = initialized

/** Sets the value on the main thread, posts it from any other. */
fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
