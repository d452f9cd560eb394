package app.wifi.detail

import androidx.lifecycle.MutableLiveData
import wifi.data.WifiRepository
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



}
