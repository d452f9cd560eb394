/*
 * Base for data-binding dialog fragments that can't be dismissed by the user and may close
 * themselves after a delay. initCreateView makes the dialog non-cancelable, installs the Back-key
 * blocker and stores the subclass binding in binding. onStart dims the backdrop and schedules the
 * optional auto-close. show only displays the dialog when the shared mining session still has room
 * below its maximum and ads are enabled.
 */
package ad.reward.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.reward.common.config.AdConfig
import app.award.model.MiningController
import app.base.lib.core.common.config.AdSlotConfig
import app.base.lib.core.dialog.BaseDialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseBindingDialogFragment<T : ViewDataBinding> :
    BaseDialogFragment() {
    lateinit var binding: T
    /**
     * Zero, the default, means no auto-close. The value is set through GILL before the dialog
     * starts.
     */
    private var closeDelay = 0L

    /** Once shown, the dialog closes by itself after [timeout] ms. */
    fun GILL(timeout: Int) {
        closeDelay = timeout.toLong()
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getAnimRes(): Int {
        return AdSlotConfig.getHeight()
    }

    override fun getDrawDisplay(): Int {
        return AdSlotConfig.getWidth()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val attributes = window?.attributes
        attributes?.dimAmount = 0.8f
        window?.attributes = attributes
        // The delayed dismiss is posted to the fragment's view, so it runs on the main thread. A
        // delay of zero or less skips it. Each onStart posts another one.
        if (closeDelay > 0) view?.postDelayed({ dismissAllowingStateLoss() }, closeDelay)
    }

    override fun initCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // 设置不可点击其他地方取消
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Together with setCancelable(false), this leaves closing to code only: neither Back nor
        // an outside touch dismisses the dialog.
        dialog?.setOnKeyListener(BackKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun show(manager: FragmentManager, tag: String?) {
        val controller = MiningController.instance
        controller.ensureSession()
        val session = controller.session
        // For example, with maxScale 1.0 and cachedValue 1.0 the difference is 0, so the call
        // returns without showing anything. ensureSession runs first so that session can be read.
        if (session.maxScale - session.cachedValue > 0.0f && AdConfig.enabled) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
