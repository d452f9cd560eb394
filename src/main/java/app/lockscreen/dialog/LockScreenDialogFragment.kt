/*
 * Hosts a child fragment inside a lock-screen container layout and wires up its buttons. On first
 * creation it adds a fragment from TabNavigatorFactory to R.id.container. The close button logs an
 * event and finishes the activity. The link button acts only when the app component's provider is
 * a ConfigRepository: it logs, hands an intent carrying a URI to that repository's handler, and
 * finishes. A boolean argument shows or hides optionalView, and the fragment's first visibility
 * logs one more event.
 */
package app.lockscreen.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.ui.R
import app.ui.databinding.LscLayoutDialogLockscreenContainerBinding
import core.base.AppComponent
import core.base.BaseViewBindingFragment
import feature.config.ConfigRepository
import app.ui.tabs.TabNavigatorFactory
import stats.AppLogger
import support.text.StringDecoder as ByteDecoder

class LockScreenDialogFragment : BaseViewBindingFragment() {

    /**
     * Each cast of binding relies on createBinding returning this exact binding type; changing the
     * layout there means changing every cast here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The null check stops the child from being added twice after recreation, since the child
        // fragment manager restores it. If createFragment returns null, nothing is added.
        if (savedInstanceState == null) TabNavigatorFactory.instance().createFragment(0, ByteDecoder.decode(byteArrayOf(), 93))?.let {
            childFragmentManager.beginTransaction().add(R.id.container, it, ByteDecoder.decode(byteArrayOf(), 17)).commit()
        }
        (binding as LscLayoutDialogLockscreenContainerBinding).closeButton.setOnClickListener {
            AppLogger.instance.logEvent(run {
                // XOR-chained string decoding
                val bs = byteArrayOf()
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (77 xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            })
            requireActivity().finish()
        }
        (binding as LscLayoutDialogLockscreenContainerBinding).optionalView.apply {
            // Missing arguments or a missing key both give GONE, because only an explicit true
            // passes the comparison.
            visibility = if (arguments?.getBoolean(ByteDecoder.decode(byteArrayOf(), 117)) == true) View.VISIBLE else View.GONE
        }
        (binding as LscLayoutDialogLockscreenContainerBinding).linkButton.setOnClickListener {
            (AppComponent.baseAppComponent.provider() as? ConfigRepository)?.let {
                // Reached only when the provider is a ConfigRepository; otherwise the click logs
                // nothing and leaves the activity open.
                AppLogger.instance.logEvent(run {
                    val bs = byteArrayOf()
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (110 xor bs[0].toInt()).toByte()
                    String(bs, Charsets.UTF_8)
                })
                // The intent carries only a data URI, with no action or component, so the
                // repository's handler decides how it is resolved.
                val intent = Intent().apply {
                    data = Uri.parse(ByteDecoder.decode(byteArrayOf(), 41))
                }
                it.getHandler().handle(requireContext(), intent)
                // The activity is finished only after handle() has received the intent.
                requireActivity().finish()
            }
        }
    }

    /**
     * Runs the superclass hook first, then logs its own event once.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        AppLogger.instance.logEvent(run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (166 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        })
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned view
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        LscLayoutDialogLockscreenContainerBinding.inflate(inflater, container, false)

    companion object {

        // With @JvmField, Java reads this as a static field of LockScreenDialogFragment with no
        // getter; it is computed once, when the companion is initialised.
        @JvmField
        val decodedTag: String = run {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (217 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }

        private val tag = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 75)
    }
}
