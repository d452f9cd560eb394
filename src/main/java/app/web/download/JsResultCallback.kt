/*
 * Receives a JavaScript result, ignores its value, and logs a decoded string followed by
 * controller.urlState.
 */
package app.web.download

import android.webkit.ValueCallback
import app.anim.filter.LoggerFactory
import support.text.StringDecoder

class JsResultCallback(val controller: BaseAdAdapter) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        LoggerFactory.log(StringDecoder.decode(byteArrayOf(), 35) + controller.urlState)
    }
}
