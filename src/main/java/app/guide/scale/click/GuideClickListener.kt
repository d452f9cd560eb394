/*
 * Handles a tap on the first guide's highlighted target. It forwards the tap to the real anchor
 * view, then reports a guide click event through CallBridge with the host's showAnchor value as a
 * parameter.
 */
package app.guide.scale.click

import android.view.View

import app.core.bridge.call.CallBridge
import app.sdk.core.api.SmallPetologyEvent

import support.text.StringDecoder as ByteUtil

class GuideClickListener(
    val holder: ShowFirstGuideAction
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Forwarding first means the anchor's own click handling still runs although the guide
        // received the tap.
        holder.holder.anchorView.performClick()

        val anchor = holder.holder.host.dazibaoGuide.showAnchor.toString()

        val params = CallBridge.paramsOf(byteArrayOf(), 147, anchor)
        params.put(ByteUtil.getStringFromBytesByOffset(byteArrayOf(), 254), anchor)
        val event = SmallPetologyEvent.dazibao_show_guide_click
        CallBridge.report(byteArrayOf(), 51, event, params)
    }
}
