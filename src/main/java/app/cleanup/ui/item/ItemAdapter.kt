/*
 * Binds TypeTag entries to a row layout with an icon, a title, a subtitle and an action button.
 * Each view holder attaches one debounced click handler to the button when it is created. At click
 * time, that handler reports the view, the holder's current layout position and the item at that
 * position to the adapter's click listener. On bind, the item's type is compared with a series of
 * computed string keys, and the matching branch fills in the icon, title and subtitle. A type that
 * matches no key leaves the views showing whatever they were last bound to.
 */
package app.cleanup.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.TypeTag
import com.app.feature.cleanup.DrawableIds
import com.app.feature.cleanup.LayoutIds
import com.app.feature.cleanup.databinding.ItemBinding
import com.app.network.check.setDebouncedClickAction
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter

class ItemAdapter : BaseBindingAdapter<TypeTag>() {
    /**
     * Passing false inflates the view without attaching it, because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(
            LayoutIds.cleanup_item_point, parent, false
        )
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : BindingViewHolder(itemView) {
        /**
         * The handler is attached once per holder rather than on every bind, and it reads the
         * position when the click happens rather than when the holder is bound.
         */
        init {
            (binding as ItemBinding).btnAction.setDebouncedClickAction {
                // Nothing happens when no click listener is set.
                onItemClickListener?.run {
                    val pos = layoutPosition
                    onItemClick(
                        it,
                        pos,
                        adapter.getData()[pos] as TypeTag
                    )
                }
            }
        }

        override fun bindData(data: Any) {
            // This cast smart-casts data to TypeTag, and any other type throws ClassCastException.
            data as TypeTag
            // Each case label is computed by a helper call on every bind, and the first label
            // equal to type wins.
            when(data.type){
                // This branch shows the notify icon with its own title and subtitle.
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 170)->{
                    (mBinding as ItemBinding).ivLeft.setImageResource(DrawableIds.cleanup_icon_point_notify)
                    (mBinding as ItemBinding).tvTitle.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 46)
                    (mBinding as ItemBinding).tvSubtitle.text =
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 197)
                }
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 225)->{
                    (mBinding as ItemBinding).ivLeft.setImageResource(DrawableIds.cleanup_icon_point_auto_clean)
                    (mBinding as ItemBinding).tvTitle.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 27)
                    (mBinding as ItemBinding).tvSubtitle.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 244)
                }
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 220)->{
                    (mBinding as ItemBinding).ivLeft.setImageResource(DrawableIds.cleanup_icon_point_win)
                    (mBinding as ItemBinding).tvTitle.text =
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 70)
                    (mBinding as ItemBinding).tvSubtitle.text =
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 31)
                }
                // This branch uses the same icon as the branch before it, and only the title and
                // subtitle lookups differ.
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 228)->{
                    (mBinding as ItemBinding).ivLeft.setImageResource(DrawableIds.cleanup_icon_point_win)
                    (mBinding as ItemBinding).tvTitle.text =
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 250)
                    (mBinding as ItemBinding).tvSubtitle.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 31)
                }
                // This branch shows the clean-alert icon.
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 78)->{
                    (mBinding as ItemBinding).ivLeft.setImageResource(DrawableIds.cleanup_icon_point_clean_alert)
                    (mBinding as ItemBinding).tvTitle.text =
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 43)
                    (mBinding as ItemBinding).tvSubtitle.text =
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 147)
                }
            }
        }

    }
}
