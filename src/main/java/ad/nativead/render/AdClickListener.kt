package ad.nativead.render

import ad.adapter.AdAdapter
import android.view.View

/** A click on a native ad's call to action: reported as the ad's click. */
class AdClickListener(private val adapter: AdAdapter?) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter?.onAdClick(null)
    }
}
