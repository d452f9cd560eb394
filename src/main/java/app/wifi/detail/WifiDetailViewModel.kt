package app.wifi.detail

import androidx.lifecycle.MutableLiveData
import wifi.data.WifiRepository
import app.network.receiver.WifiInfo2
import app.prefs.model.LabeledEntry
import com.app.ui.mvvm.base.BaseViewModel
import oo00ooOo.o0000O.o0OOOoo

class WifiDetailViewModel(
    val repository: WifiRepository
): BaseViewModel(){

    companion object {
        private val TAG = o0OOOoo.oOoOO0(byteArrayOf(), 39)
    }

    val wifiDetails = MutableLiveData<List<LabeledEntry>>()

    /** Set when the network was joined from this page. */
    val connectSuccess = MutableLiveData<Boolean>()

    /** Publishes [info]'s detail rows in [wifiDetails]. */
    suspend fun loadWifiDetails(info: WifiInfo2) = loadWifiDetailsLambda(this, info)

    /** Forgets [info]'s network; the page ends when it is gone. */
    suspend fun disconnect(info: WifiInfo2) = removeConnectLambda(this, info)



}
