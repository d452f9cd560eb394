package app.scenes.home.ui.wiring

import androidx.lifecycle.MutableLiveData
import app.prefs.model.SectionList
import app.ui.mvvm.base.BaseViewModel

/** The home header's grid: the page items it shows. */
class ConnectingViewModel : BaseViewModel() {

    val loop = MutableLiveData<SectionList>()
}
