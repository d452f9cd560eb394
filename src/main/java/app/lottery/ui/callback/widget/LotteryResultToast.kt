/*
 * Runs one lottery draw when invoked. Without network it shows an error toast, and with no draws
 * left (lotteryNum of 0 or less) it shows a warning toast. Otherwise it picks a prize from the
 * view's prize pool, maps it to a LotteryType and starts the spin animation from the stored offset
 * toward a fixed target angle for that type.
 */
package app.lottery.ui.callback.widget

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.base.lib.app.di.holder.BaseAppGraph
import app.update.work.NetworkUpdateScheduler
import com.game.app.lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class LotteryResultToast constructor(val lotteryView: LotteryView) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val finalNum = lotteryView.lotteryNum
        // When NetworkUpdateScheduler.enabled is false, the else branch shows the network_cnn_err
        // message instead of drawing.
        if (NetworkUpdateScheduler.enabled) {
            if (finalNum <= 0) {
                val message = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 126)
                val application: Application = BaseAppGraph.baseAppComponent.application
                val drawable: Drawable? = AppCompatResources.getDrawable(application, ToastyR.drawable.ic_error_outline_white_24dp)
                val tintColor = ContextCompat.getColor(application, ToastyR.color.warningColor)
                val textColor = ContextCompat.getColor(application, ToastyR.color.defaultTextColor)

                // Duration 0 is the short toast length; the two flags show the icon and tint the
                // toast background.
                Toasty.custom(application, message, drawable, tintColor, textColor, 0, true, true).show()
            } else {
                if (lotteryView.binding.resultView.visibility != View.VISIBLE) {
                    lotteryView.binding.resultView.visibility = View.GONE
                }
                val weight = lotteryView.prizePool.pickItem().weight
                // A weight that matches no LotteryType falls back to GOLD.
                val item = LotteryType.values().firstOrNull { it.weight == weight } ?: LotteryType.GOLD

                // Each target is four full turns plus a stop angle, and that stop angle is kept as
                // the next start. For ordinal 0, 1710 = 4 × 360 + 270, so animOffset becomes 270.
                // Ordinals above 2 start no animation.
                when (item.ordinal) {
                    0 -> {
                        lotteryView.startPrizeAnim(item, lotteryView.animOffset, 1710F)
                        lotteryView.animOffset = 270F
                    }
                    1 -> {
                        lotteryView.startPrizeAnim(item, lotteryView.animOffset, 1755F)
                        lotteryView.animOffset = 315F
                    }
                    2 -> {
                        lotteryView.startPrizeAnim(item, lotteryView.animOffset, 1620F)
                        lotteryView.animOffset = 180F
                    }
                }




            }
        } else {
            val context: Context = BaseAppGraph.baseAppComponent.application
            val message = context.getString(R.string.network_cnn_err)
            val drawable: Drawable? = AppCompatResources.getDrawable(context, ToastyR.drawable.ic_clear_white_24dp)
            val tintColor = ContextCompat.getColor(context, ToastyR.color.errorColor)
            val textColor = ContextCompat.getColor(context, ToastyR.color.defaultTextColor)

            Toasty.custom(context, message, drawable, tintColor, textColor, 0, true, true).show()
        }
    }

}
