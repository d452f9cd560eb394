package com.app.game.data.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.game.common.base.BaseViewModel
import com.app.game.common.user.account.AccountManager
import com.app.game.data.model.ScratchRecord
import com.mc.cpyr.lib_common.dialog.GameAwardType

/** State of the scratch card page: the day's scratches, the prizes and the dialogs they open. */
class ScratchersViewModel : BaseViewModel() {
    val repository = ScratchRepository()
    val scratchRecord = ScratchRecord()
    var remainingTimes = scratchRecord.remainingTimes
    var scratchCount = 0

    val scratchState = MutableLiveData<Boolean>()
    val remainingText = MutableLiveData<String>()
    val marqueeMessages = MutableLiveData<ArrayList<String>>()
    val showAwardDialog = MutableLiveData<GameAwardType>()
    val goldDialogEvent = MutableLiveData<Float>()
    val bonusDialogEvent = MutableLiveData<Float>()
    val withdrawDialogEvent = MutableLiveData<Float>()

    /** Credits a prize of the given kind and opens its dialog. */
    fun receiveAward(type: GameAwardType) {
        val amount = repository.goldAmount()
        AccountManager.getInstance().addGold(amount)
        when (type) {
            GameAwardType.GOLD -> goldDialogEvent.value = amount
            GameAwardType.REDPACKET, GameAwardType.GIFTBAG -> bonusDialogEvent.value = amount
            GameAwardType.CASH -> withdrawDialogEvent.value = AccountManager.getInstance().getGold()
        }
    }
}
