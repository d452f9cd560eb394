/*
 * Shows a welcome consent dialog that back press and outside taps cannot close, sized to 80% of
 * the screen width. createBinding inflates the layout and wires the confirm and cancel buttons,
 * and onActivityCreated later uses that same binding. It attaches the activity-scoped
 * WelcomeViewModel, fills its link and helper text, and builds a permission list.
 * PermissionAdapter and PermissionViewHolder show each PermissionItem through item data binding.
 * Both buttons report a navigation event, pass their button id to dispatchButtonClick and dismiss
 * the dialog; confirm also saves the current time to two stores and resumes DefaultNavigator.
 */
package app.welcome.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.lib.data.store.KvStore
import app.base.common.lib.dialog.BaseDialogFragment
import app.base.common.lib.kit.adapter.BaseAdapter
import app.base.common.lib.kit.adapter.BaseViewHolder
import app.base.common.lib.kit.util.ScreenUtil
import app.base.common.lib.kit.util.baseAppComponent
import app.open.core.R
import app.open.core.databinding.ItemPermissionsBinding
import app.open.core.databinding.LayoutWelcome1Binding
import app.settings.store2.MmkvStore
import app.config.fetch.DefaultNavigator
import app.console.report.AppProxy
import app.console.report.EventDispatcher
import support.text.StringDecoder as StringCipher
import kotlin.math.roundToInt
import support.text.StringDecoder

class WelcomeDialog : BaseDialogFragment() {

    /**
     * The width is rounded to the nearest pixel, so a 1080 px wide screen gives 1080 * 0.8 = 864
     * px.
     */
    override fun getDialogWidth(): Int {
        return (ScreenUtil.getScreenWidth() * 0.8f).roundToInt()
    }

    lateinit var binding: LayoutWelcome1Binding
    /**
     * Scoping to requireActivity() hands back the same WelcomeViewModel to any other caller in
     * that activity, and NewInstanceFactory needs a no-argument constructor; the lazy delegate
     * builds it on first use in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[WelcomeViewModel::class.java]
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The binding must be assigned here, before onActivityCreated reads the lateinit field, or
        // that read throws. The view is not attached to the container because the dialog attaches
        // it itself.
        binding = LayoutWelcome1Binding.inflate(
            inflater,
            container,
            false
        )
        binding.confirmButton.setOnClickListener {
            EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 27))
            dispatchButtonClick(DialogInterface.BUTTON_POSITIVE)
            // The time is read once, so both stores get exactly the same timestamp.
            val now = System.currentTimeMillis()
            MmkvStore.instance.savedTime = now
            KvStore.putLong(StringDecoder.decode(byteArrayOf(), 33), now)
            DefaultNavigator.resume()
            // dismissAllowingStateLoss does not throw if the host state was already saved, unlike
            // dismiss().
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 177))
            dispatchButtonClick(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, the two buttons are the only way to close the dialog.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onNavigate(StringCipher.decode(byteArrayOf(), 96))
        binding.viewModel = viewModel
        // The link is a decoded prefix with the device id appended to it.
        viewModel.link.set(StringDecoder.decode(byteArrayOf(), 237) + AppProxy.getDeviceId())

        viewModel.buildText(
            baseAppComponent.application().getText(
                R.string.open_welcome_continue_hint2
            )
        ).also { viewModel.helper.set(it) }
        // LinkMovementMethod lets clickable spans in the helper text respond to taps.
        binding.infoText.movementMethod = LinkMovementMethod.getInstance()

        val permissions: Array<String> = arrayOf()
        val permissionInfos = mutableListOf<PermissionItem>()
        for (i in permissions.indices) {
            val permission = permissions[i]
            val application = baseAppComponent.application()
            // Each permission string is matched against decoded constants to pick an icon, a name
            // and a description; any unmatched permission gets icon 0 and empty texts.
            val info = when (permission) {
                StringDecoder.decode(byteArrayOf(), 183) -> {
                    PermissionItem(
                        R.mipmap.open__icon_sheb,
                        application.getString(R.string.open_perm_name_shebei),
                        application.getString(R.string.open_perm_desc_shebei),
                        permission
                    )
                }
                StringDecoder.decode(byteArrayOf(), 122) -> {
                    PermissionItem(
                        R.mipmap.open__icon_cunchu,
                        application.getString(R.string.open_perm_name_cunchu),
                        application.getString(R.string.open_perm_desc_cunchu),
                        permission
                    )
                }
                StringCipher.decode(byteArrayOf(), 115) -> {
                    PermissionItem(
                        R.mipmap.open__icon_map,
                        application.getString(R.string.open_perm_name_weizhi),
                        application.getString(R.string.open_perm_desc_weizhi),
                        permission
                    )
                }
                else -> PermissionItem(0, "", "", permission)
            }
            permissionInfos.add(info)
        }
        binding.permissionList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // toMutableList hands the adapter its own copy of the built list.
        binding.permissionList.adapter = PermissionAdapter(requireContext(), permissionInfos.toMutableList())
    }

    class PermissionAdapter(context: Context, actual: MutableList<out PermissionItem>?) :
        BaseAdapter<PermissionViewHolder, PermissionItem>(context, actual) {
        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            // A null item from getItem leaves the row unbound instead of throwing.
            getItem(position)?.let { holder.bindItem(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            val binding: ItemPermissionsBinding = ItemPermissionsBinding.inflate(inflater, parent, false)
            //创建一个 ViewHolder 的实例并返回
            return PermissionViewHolder(binding)
        }
    }

    class PermissionViewHolder(binding: ItemPermissionsBinding) : BaseViewHolder(binding) {
        override fun onBind(e: Any?, position: Int) {
            // The cast throws ClassCastException for anything that is not a PermissionItem.
            bindItem(e as PermissionItem)
        }

        fun bindItem(item: PermissionItem) {
            (binding as ItemPermissionsBinding).run {
                this.item = item
                // Applying the binding at once keeps a recycled row from briefly showing its
                // previous item.
                executePendingBindings()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
