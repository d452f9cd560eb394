/*
 * Reports CLOSE to the fragment's status callback, then closes it through
 * AdCloseFragment.closeFragment.
 */
package app.ad.closefragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(val fragment: AdCloseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.statusCallback.accept(AdStatus.CLOSE)
        AdCloseFragment.closeFragment(fragment)
    }
}
