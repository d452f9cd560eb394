/*
 * Shows a reward dialog for an award and reports the amount back through a listener once the
 * dialog flow completes. showAward creates one RedPacketLotteryManager lazily, chooses the dialog
 * from awardType, and hands it over with a callback that forwards money to listener.onAwarded.
 * createAwardPicker is separate: it builds a weighted picker over three ranges and returns one
 * drawn item. Callers set listener and awardType before calling showAward, since both are read at
 * call time.
 */
package app.phrase.data

import ad.reward.dialog.BaseDialogFragment
import ad.reward.dialog.PhraseWrongTipsDialog
import ad.reward.dialog.RedPacketLotteryManager
import ad.reward.dialog.RewardDialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.award.api.BaseCallback
import app.console.report.WeightedRandomPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import support.text.StringDecoder
import java.lang.ref.WeakReference

class AwardPresenter : BaseCallback() {

    /**
     * Created on the first showAward call from that call's activity and reused afterwards, so
     * later calls with another activity still go through the first manager.
     */
    var dialogManager: RedPacketLotteryManager? = null
    var listener: AwardListener? = null
    
    // 奖励类型（默认 GOLD）
    var awardType = GameAwardType.GOLD

     /**
      * Weights total 125 (80+20+25), and the 20..50 and 30..70 ranges overlap, so a value such as
      * 40 lies in either entry. The result is the picked item wrapping a range, not a number
      * inside it.
      */
     fun createAwardPicker(): WeightedRandomPicker.WeightedItem<IntRange> {
        val picker = WeightedRandomPicker<IntRange>()

        // 添加区间范围并设置权重
        picker.addItem(WeightedRandomPicker.WeightedItem(20..50), 80)
        picker.addItem(WeightedRandomPicker.WeightedItem(30..70), 20)
        picker.addItem(WeightedRandomPicker.WeightedItem(150..200), 25)

        return picker.pick()
    }

     fun showAward(money: Float, activity: FragmentActivity) {
        val activityRef = WeakReference(activity);
        val activity = activityRef.get() ?: return
        if (dialogManager == null) {
            dialogManager = RedPacketLotteryManager(activity)
        }
         // Only GIFTBAG and GOLD show a dialog; any other type shows nothing and onAwarded is
         // never called.
         when(awardType){
             GameAwardType.GIFTBAG -> {
                // 答错提示
                 dialogManager?.requestLottery(
                     PhraseWrongTipsDialog().apply {
                         // The wrong-answer tips dialog gets an empty argument bundle, so the
                         // amount is not passed to it.
                         val b = Bundle().apply {
                         }
                         arguments = b
                     }, activity.supportFragmentManager, StringDecoder.decode(
                         byteArrayOf(),
                         170
                     ))
                 {
                     // Runs as the manager's completion callback; if listener is null at that
                     // point the amount is not reported anywhere.
                     listener?.onAwarded(money)
                 }
            }
            GameAwardType.GOLD -> {
                // 金币
                dialogManager?.requestLottery(
                    RewardDialog.newInstance(money),
                    activity.supportFragmentManager,
                    StringDecoder.decode(
                        byteArrayOf(),
                        12
                    )
                )
                {
                    listener?.onAwarded(money)
                }
            }
            else -> {

            }
        }
     }

    /** The dialog [showAward] opens: the gold award when [premium], else the wrong-answer tips. */
    fun drawDialog(premium: Boolean): BaseDialogFragment =
        if (premium) RewardDialog.newInstance(0f) else PhraseWrongTipsDialog()

    interface AwardListener : app.award.api.AwardListener {

         // Receives the same money value that was passed to showAward.
         fun onAwarded(money: Float)
    }

}
