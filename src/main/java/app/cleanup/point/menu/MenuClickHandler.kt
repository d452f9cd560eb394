/*
 * Handles taps on menu list items, acting only when the tapped view is the fixit button and then
 * branching on the item's type string. One type passes the fragment's context to
 * DefaultNavigator.release. Another requests a runtime permission through RxPermissions and, once
 * a result arrives, either asks mModel to reload the menu list or shows a toast. The remaining
 * matched types do nothing.
 */
package app.cleanup.point.menu

import android.view.View
import app.cleanup.point.ViewIds
import app.config.fetch.DefaultNavigator
import app.config.model2.TypeTag
import app.guard.checks.flags.BooleanDecoder as FlagCheck
import support.text.StringDecoder
import app.ui.base2.BaseRecyclerAdapter
import app.toast.ToastUtil
import support.text.StringDecoder as TextDecoder
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.kotlin.subscribeBy

class MenuClickHandler(private val owner: MenuOwner) : BaseRecyclerAdapter.OnItemClickListener<TypeTag> {
    override fun onItemClick(view: View, position: Int, item: TypeTag) {
        // Clicks on any other view id fall through with no effect.
        when (view.id) {
            ViewIds.fixit_btn -> {
                with(owner.fragment) {
                    // Branches are tried in order and the first equal string wins, so a type
                    // matching none of them is ignored.
                    when (item.type) {
                        StringDecoder.decode(byteArrayOf(), 182) -> {
                            // no action for this type
                        }
                        TextDecoder.decode(byteArrayOf(), 169) -> {
                            DefaultNavigator.release(requireContext())
                        }
                        TextDecoder.decode(byteArrayOf(), 65) -> {
                            // no action for this type
                        }
                        StringDecoder.decode(byteArrayOf(), 213) -> {
                            // activity is null once the fragment is detached, and then no
                            // permission request is made.
                            activity?.let {
                                val permissions = arrayOf<String>()
                                // onError is an empty handler, so a failed request leaves the list
                                // and the screen unchanged.
                                RxPermissions(it).request(*permissions.copyOf(1))
                                    .subscribeBy(onError = {}, onNext = { granted ->
                                        if (FlagCheck.check(byteArrayOf(-4), 158, granted)) {
                                            mModel.getMenuList()
                                        } else {
                                            ToastUtil.show(TextDecoder.decode(byteArrayOf(), 248))
                                        }
                                    })
                            }
                        }
                        TextDecoder.decode(byteArrayOf(), 204) -> {
                            // no action for this type
                        }
                    }
                }
            }
        }
    }
}
