/*
 * Runs a close button's countdown. Each tick shows the view's countDownTime and then decrements
 * it. On finish, it hides the time text, shows the close icon and re-enables the view.
 */
package app.cash.progress

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import support.text.StringDecoder as ByteUtil

class CloseCountDownTimer(val view: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        CountDownCloseView.getLogger(view).log(ByteUtil.decode(byteArrayOf(), 20));
        view.closeTimeText.setVisibility(View.GONE)
        view.closeIcon.setVisibility(View.VISIBLE)
        cancel()
        view.isEnabled = true
    }

    override fun onTick(p0: Long) {
        CountDownCloseView.getLogger(view).log(ByteUtil.decode(byteArrayOf(), 116) + p0);
        // The counter is shown before it is decremented, so the first tick shows the starting
        // value.
        view.closeTimeText.setText(view.countDownTime.toString())
        view.countDownTime--
    }
}
