/*
 * Builds a collapsible panel holding two vertical lists: junkAdapter shows Request2 entries and
 * itemAdapter shows TaggedValue entries, each through its own click listener that is given this
 * view. createView inflates and binds the layout, then sets up both adapters and recyclers, so it
 * must run before anything touches the lateinit binding or adapters. Tapping the toggle flips
 * expandedState, and its delegate swaps the arrow icon and shows or hides the Request2 list. The
 * action button forwards taps to onActionClick and starts dimmed and unclickable.
 */
package app.scan.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.adapter.CleanupAdapter
import app.cleanup.adapter.Color
import app.cleanup.adapter.Drawable
import app.cleanup.adapter.JunkClassifyAdapter
import app.cleanup.adapter.Layout
import app.cleanup.adapter.databinding.CleanFragmentViews
import app.config.model.ConnectionProfile
import app.config.model.Request2
import app.config.model.TaggedValue
import app.context.getResources2
import app.decoration.SpacingDecoration
import app.di.AppComponentHolder
import app.media.adapter.MediaAdapter
import app.media.model.ItemCard
import app.ui.LayoutSearchingBinding
import support.text.StringDecoder
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Of the three callbacks, only onActionClick is invoked directly in this class.
 */
class JunkContainerView(
    context: Context,
    private var onActionClick: () -> Unit,
    var onExpandToggle: (Boolean, Request2) -> Unit,
    var onItemSelected: (TaggedValue) -> Unit
) : BaseViewContainer<Any>(context) {
    var containerId: Int = 0

    lateinit var binding: CleanFragmentViews
    lateinit var junkAdapter: MediaAdapter
    lateinit var itemAdapter: MediaAdapter
    var items = ArrayList<Request2>()

    var headerAdapter: ConnectionProfile? = null
    /**
     * Starts true, but the delegate reacts only to later assignments, so the first icon and list
     * visibility come from the layout.
     */
    private var expandedState: Boolean by ExpandedProperty(true)

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(Layout.cleanup_tx_junk_container, null,
                false)
        setView(view)
        containerView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The !! turns a null bind result into an exception while the view is being created.
        binding = DataBindingUtil.bind(containerView)!!

        junkAdapter = MediaAdapter()
        itemAdapter = MediaAdapter()

        // Request2 items in junkAdapter are handled by a JunkClassifyAdapter whose clicks go to a
        // listener holding this view.
        run {
            val cleanupAdapter = JunkClassifyAdapter()
            cleanupAdapter.onItemClickListener = ToggleItemSelectListener(this@JunkContainerView)
            junkAdapter.register(Request2::class, cleanupAdapter)
        }

        // TaggedValue items in itemAdapter are handled by a CleanupAdapter with its own listener
        // holding this view.
        run {
            val cleanupAdapter = CleanupAdapter()
            cleanupAdapter.onItemClickListener = ItemActionListener(this@JunkContainerView)
            itemAdapter.register(TaggedValue::class, cleanupAdapter)
        }

        setupRecycler(binding.junkRecycler, junkAdapter)
        setupRecycler(binding.itemRecycler, itemAdapter)

        binding.expandToggle.setOnClickListener { expandedState = !expandedState }
        binding.actionButton.setOnClickListener { onActionClick.invoke() }

        binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 66)
        // The clickable flag is cleared after setOnClickListener because setting a listener makes
        // a view clickable again.
        binding.actionButton.alpha = 0.5f
        binding.actionButton.isClickable = false

        return containerView
    }

    fun updateItemType(type: Int, item: ItemCard) {
        // Requires every item in itemAdapter to be a TaggedValue, otherwise reading it throws
        // ClassCastException; every entry with a matching type gets the same ItemCard.
        for (data in itemAdapter.items as List<TaggedValue>) {
            if (type == data.type) {
                data.extra = item
            }
        }
        // Redraws the whole list, even when no entry matched.
        itemAdapter.notifyDataSetChanged()
    }

    private fun setupRecycler(recyclerView: RecyclerView, adapter: MediaAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.addItemDecoration(LayoutSearchingBinding(recyclerView.context,
            RecyclerView.VERTICAL).apply {
            // 1dp converted to pixels
            val resources = AppComponentHolder.baseAppComponent.context.resources
            // Rounds 1dp to whole pixels: a density of 2.0 gives 2.5, which becomes 2, and 0.75
            // gives 1.25, which becomes 1.
            val spacing = (resources.displayMetrics.density * 1f + 0.5f).toInt()
            setDecorator(SpacingDecoration(spacing).apply {
                divider = ResourcesCompat.getDrawable(getResources2(),
                    Color.cleanup_divider, null)
            })
        })
        recyclerView.adapter = adapter
    }

    private inner class ExpandedProperty(
        initialValue: Boolean
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * Runs after every assignment: true shows the down arrow and the list, while false shows
         * the up arrow and uses GONE so the list takes no space.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                binding.expandIcon.setBackgroundResource(Drawable.cleanup_icon_arrow_down)
                binding.junkRecycler.visibility = View.VISIBLE
            } else {
                binding.expandIcon.setBackgroundResource(Drawable.cleanup_icon_arrow_up)
                binding.junkRecycler.visibility = View.GONE
            }
        }
    }
}
