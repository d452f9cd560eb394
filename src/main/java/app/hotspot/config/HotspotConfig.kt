/*
 * A view model with no members of its own. Its companion initializer calls the string decoder
 * once, when the class is first loaded, and discards the result.
 */
package app.hotspot.config

import app.ui.mvvm.base.BaseViewModel

import support.text.StringDecoder as ByteUtil

class HotspotConfig : BaseViewModel() {
    companion object {
        init {
            ByteUtil.getStringFromBytesByOffset(byteArrayOf(), 226)
        }
    }
}
