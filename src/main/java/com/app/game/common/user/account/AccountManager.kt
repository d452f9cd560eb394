package com.app.game.common.user.account

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.framework.core.app.di.holder.baseAppComponent

/** The player's gold account, kept on the device; [goldData] follows the balance. */
class AccountManager private constructor(private val prefs: SharedPreferences) {

    val goldData = MutableLiveData<Float>(prefs.getFloat(KEY_GOLD, 0f))

    fun getGold(): Float = prefs.getFloat(KEY_GOLD, 0f)

    /** How many times its base a reward video's gold counts: the award rule's multiplier for the wallet's level. */
    fun getMultiplier(): Int = app.award.model.MiningController.instance.getDropCount()

    fun addGold(amount: Float) {
        val gold = getGold() + amount
        prefs.edit().putFloat(KEY_GOLD, gold).apply()
        goldData.postValue(gold)
    }

    companion object {
        private const val KEY_GOLD = "gold"

        private val shared by lazy {
            AccountManager(baseAppComponent.context().getSharedPreferences("game_account", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): AccountManager = shared
    }
}
