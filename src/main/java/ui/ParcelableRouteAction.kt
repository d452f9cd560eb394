/*
 * Postcard callback that attaches the stored WifiInfo2 as a parcelable extra under a decoded key.
 */
package ui

import app.network.receiver.WifiInfo2
import com.alibaba.android.arouter.facade.Postcard
import support.text.StringDecoder

class ParcelableRouteAction(val parcelable: WifiInfo2) : (Postcard) -> Unit {

    override fun invoke(param: Postcard) {
        param.withParcelable(
        StringDecoder.decode(
            byteArrayOf(), 229
        ), parcelable)
    }
}
