/*
 * Fills an access-point header view from the hotspot configuration held by the activity-scoped
 * WifiApViewModel. When the activity is created it sets the title and subtitle, then reads a
 * HotspotConfig from the view model's toasts value and writes the SSID and password lines. With no
 * config, both lines get fixed text instead. A null or empty password turns the password line into
 * an underlined, clickable entry. The binding's hasPassword flag is set last, from the same
 * config.
 */
package app.launch.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.core.ui.mvvm.fragment.BaseViewBindingFragment
import app.scenes.lib.R
import app.scenes.lib.databinding.ApHeaderBinding
import app.tether.hotspot.HotspotManager.HotspotConfig

class ApHeaderFragment : BaseViewBindingFragment() {

    /**
     * The view model is scoped to the activity, so this fragment shares one WifiApViewModel
     * instance with the activity's other fragments; it is created on first access.
     */
    private val viewModelLazy by lazy { androidx.lifecycle.ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as ApHeaderBinding).titleText.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 165)

        (binding as ApHeaderBinding).subtitleText.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 94)
        // The cast gives null when toasts has no value or no data; non-null data of another type
        // would throw ClassCastException.
        val config = viewModelLazy.toasts.value?.data as HotspotConfig?
        var hasPassword = false
        if (config != null) {
            val ssidText = (binding as ApHeaderBinding).ssidText
            ssidText.text =
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oooooO0O(byteArrayOf(), 36, ssidText)
                    .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 100))
                    .append(config.ssid)
                    .toString()
            // If no launcher returns true, the click does nothing further.
            config.password.let { eitherPass ->
                if (eitherPass.isNullOrEmpty()) {
                    (binding as ApHeaderBinding).passwordText.text = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 32)
                    (binding as ApHeaderBinding).passwordText.paintFlags = (binding as ApHeaderBinding).passwordText.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                    (binding as ApHeaderBinding).passwordText.setOnClickListener { v ->
                        val c = v.getContext()
                        // try each launcher in turn until one starts an activity
                        listOf<ActivityLauncher>(
                            WriteSettingsLauncher(this@ApHeaderFragment),
                            ExternalActivityLauncher(this@ApHeaderFragment),
                            DefaultActivityLauncher(this@ApHeaderFragment),
                        ).any { it.startActivity(c) }
                    }
                } else {
                    val passwordText = (binding as ApHeaderBinding).passwordText
                    passwordText.text =
                        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oooooO0O(byteArrayOf(), 74, passwordText).append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 13)).append(eitherPass).toString()
                }
            }
        } else {
            (binding as ApHeaderBinding).ssidText.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 185)
            (binding as ApHeaderBinding).passwordText.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 99)
        }
        // This is computed from config, so a null config also gives false, which matches the
        // fallback texts above.
        hasPassword = !config?.password.isNullOrEmpty()
        (binding as ApHeaderBinding).setHasPassword(hasPassword)
    }

    /**
     * The view is inflated without being attached to the group, and the cast makes sure the casts
     * to ApHeaderBinding in onActivityCreated hold.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding
    = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.scenes_layout_header_ap, group, false, null) as ApHeaderBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The Boolean result says whether an activity was started; the click handler's any() uses it
     * to stop at the first launcher that succeeds.
     */
    interface ActivityLauncher { fun startActivity(ctx: Context): Boolean }
}
