/*
 * Reacts to ad status callbacks on the lottery screen by casting the argument to AdStatus and
 * branching on its position in the enum. One status reports a stats event, one shows the award for
 * the fragment's pending lottery result together with collected mining rewards, and one shows an
 * error toast. All other statuses do nothing, and the callback always returns Unit.
 */
package app.lottery.ui

import android.app.Application
import androidx.core.content.ContextCompat
import app.anim.fly.StatsReporter
import app.award.model.MiningController
import app.base.di.holder.ComponentHolder
import app.deeplink2.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.appcompat.content.res.AppCompatResources
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AdStatusHandler(
    private val owner: LotteryEventObserver<*>
) : Function1<Any?, Any> {

    override fun invoke(status: Any?): Any {
        val adStatus: AdStatus = status as AdStatus

        // The branch is chosen by ordinal position, not by named constant, so reordering the
        // AdStatus entries changes which branch runs.
        when (adStatus.ordinal) {
            3 -> {
                StatsReporter.reportEvent()
            }

            6 -> {
                val fragment: LotteryFragment = owner.host.fragment
                // Nothing is shown when the fragment has no lottery result, and collectRewards
                // runs only when a result exists.
                fragment.lotteryResult?.let { result ->
                    val collected = MiningController.getInstance().collectRewards()
                    fragment.showAward(result.weight, collected)
                }
            }

            7 -> {
                val errMsg = owner.host.fragment.getString(R.string.get_award_err)
                val application: Application = ComponentHolder.baseAppComponent.application()
                // The toast uses the application context with Toasty's info icon and colours;
                // duration 0 is Toast.LENGTH_SHORT, and the two true flags turn on the icon and
                // its tint.
                Toasty.custom(
                    application,
                    errMsg,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }
        }

        return Unit
    }
}
