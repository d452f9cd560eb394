/*
 * Turns a tap on the gold view into a local broadcast with a fixed action, sent through the
 * app-wide context; the listener holds no state.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.frame.base.lib.di.holder.baseAppComponent

object LotteryFragmentClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LocalBroadcastManager.getInstance(baseAppComponent.context())
            .sendBroadcast(Intent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 55)))
    }
}
