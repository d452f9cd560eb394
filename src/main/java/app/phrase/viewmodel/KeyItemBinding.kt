/*
 * Routes an ad status to a UI reaction by its ordinal. Ordinal 3 reports a stats event, ordinal 7
 * shows a short info-styled toast with the fragment's get_award_err text, and every other ordinal
 * does nothing. Because the class is itself an (AdStatus) -> Unit, it can be passed directly
 * wherever that callback type is expected.
 */
package app.phrase.viewmodel

import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.anim.fly.StatsReporter
import app.phrase.R
import base.core.AppComponentHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoko.toasty.Toasty
import es.dmoko.toasty.R as ToastyR

class KeyItemBinding(private val host: Callback1) : (AdStatus) -> Unit {

    override fun invoke(adStatus: AdStatus) {
        // Branches on the AdStatus ordinal values
        when (adStatus.ordinal) {
            // The run block only scopes the call, since reportEvent takes no arguments and does
            // not use the fragment.
            3 -> host.fragment.run {
                StatsReporter.reportEvent()
            }

            7 -> host.fragment.getString(R.string.get_award_err).let { toastMessage ->
                val application = AppComponentHolder.baseAppComponent.application()
                // The toast is built on the application context; the fragment supplies only the
                // message string. Icon and colors come from Toasty's own resources, and the two
                // trailing true flags turn on the icon and the tint.
                Toasty.custom(
                    application,
                    toastMessage,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    Toast.LENGTH_SHORT,
                    true,
                    true
                ).show()
            }

            else -> Unit
        }
    }
}
