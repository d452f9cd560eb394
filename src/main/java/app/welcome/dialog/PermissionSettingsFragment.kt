/*
 * Shows a welcome confirmation dialog that cannot be cancelled and is 80% of the screen width. Its
 * body text gets clickable links from an AgreementTextBuilder scoped to the activity.
 * createBinding inflates the layout and wires both buttons. onActivityCreated then replaces the
 * inflated text with linked text and enables LinkMovementMethod so the spans receive taps. Confirm
 * stores the current time in both MmkvStore and PreferenceStore, resumes DefaultNavigator and
 * dismisses the dialog. Cancel only reports the event and dismisses.
 */
package app.welcome.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.common.lib.kit.util.ScreenUtil as AdSlotConfig
import app.base.common.lib.dialog.BaseDialogFragment
import app.base.common.lib.data.store.KvStore as PreferenceStore
import app.open.main.databinding.WelcomeConfirmBinding
import app.settings.store2.MmkvStore
import app.console.report.EventDispatcher
import app.config.fetch.DefaultNavigator
import support.text.StringDecoder as ByteDecoder
import kotlin.math.roundToInt
import oo00ooOo.o0000O.o0OOOoo

/**
 * Confirmation dialog of the welcome screen.
 */
class PermissionSettingsFragment : BaseDialogFragment() {

    /**
     * Scoping to the activity shares one builder instance with other fragments of that activity.
     * Using lazy delays the lookup until first use, when the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementTextBuilder::class.java)
    }
    /**
     * For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
     */
    override fun getDialogWidth(): Int = (AdSlotConfig.getScreenWidth() * 0.8f).roundToInt()
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run after createBinding, because binding is lateinit and reading it earlier
        // throws.
        binding.contentText.text = viewModel.buildLinkedText(binding.contentText.text)
        // Without this movement method the ClickableSpans would not react to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 241))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user has to press a button, because back presses and outside touches do not close
        // the dialog.
        isCancelable = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WelcomeConfirmBinding.inflate(
            inflater,
            container,
            false
        )

        binding.confirmButton.setOnClickListener {
            EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 207))
            dispatchButtonClick(-1)
            // Both stores get the same timestamp, so their values agree.
            val now = System.currentTimeMillis()
            MmkvStore.instance.lastCheckTime = now
                PreferenceStore
                    .putLong(o0OOOoo.oOoOO0(byteArrayOf(), 33), now)
            DefaultNavigator.resume()
            // Using dismissAllowingStateLoss avoids an exception when the click arrives after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventDispatcher.onNavigate(ByteDecoder.decode(byteArrayOf(), 217))
            dispatchButtonClick(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var binding: WelcomeConfirmBinding

    companion object
}
