/*
 * Base dialog fragment that shows a vertical list of console rows, each backed by a ConsoleItem
 * that loads its own state text. Subclasses supply the RecyclerView and a suspend loadItems. Once
 * the activity is created, the fragment builds the adapter on the loaded list and then starts one
 * coroutine per item to run checkState. Items added through addItem carry their list index and the
 * fragment's changeListener, which redraws that row when the item reports new state.
 */
package app.console.list

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.core.dialog.BaseDialogFragment
import app.common.base.core.ui.adapter.BaseRecyclerAdapter
import app.common.base.core.ui.adapter.BaseViewHolder
import app.common.base.core.ui.util.AdSlotConfig
import app.common.base.core.ui.util.AppComponentHolder
import app.common.base.core.ui.widget.drawable.LineDrawable
import app.module.console.report.databinding.AdController as PppItemConsoleBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.kit.util.ext.dp2px
import androidx.core.util.Consumer
import kotlinx.coroutines.Dispatchers

abstract class AbsConsoleFragment : BaseDialogFragment() {
    /**
     * Assigned only inside the coroutine in onActivityCreated. Reading it before then throws
     * UninitializedPropertyAccessException, so changeListener must not fire until that assignment
     * has run.
     */
    lateinit var adapter: BaseRecyclerAdapter<ConsoleViewHolder, ConsoleItem>

    abstract class SimpleConsoleItem(title: CharSequence) : ConsoleItem(title) {
        abstract suspend fun loadTitle(): CharSequence

        // Loads the state text, then notifies the listener so the row is rebound.
        override suspend fun checkState() {
            // Only loadTitle runs on the IO dispatcher. The stateText write and the listener call
            // resume on the caller's context, which is the fragment's lifecycleScope when started
            // from onActivityCreated.
            val sequence = withContext(Dispatchers.IO) {
                loadTitle()
            }
            stateText = sequence
            changeListener?.accept(this)
        }
    }

    abstract class ConsoleItem(title: CharSequence) {
        var title: CharSequence = ""
        var stateText: CharSequence = ""
        var key: String = ""
        /**
         * Stays -1 until addItem sets it to the index the item gets in the list. changeListener
         * passes it to notifyItemChanged to choose the row to redraw.
         */
        var position = -1
        var changeListener: Consumer<ConsoleItem>? = null

        val appContext: Context
            get() = AppComponentHolder.baseAppComponent.context

        init {
            this.title = title
        }

        abstract suspend fun checkState()

        open fun onItemClick(context: Context?, position: Int) {
        }
    }

    class ConsoleViewHolder constructor(binding: PppItemConsoleBinding) : BaseViewHolder(binding), View.OnClickListener {
        fun bind(consoleItem: ConsoleItem) {
            (binding as PppItemConsoleBinding).item = consoleItem
            (binding as PppItemConsoleBinding).container.setOnClickListener(this)
            (binding as PppItemConsoleBinding).executePendingBindings()
        }

        override fun onBind(item: Any?, position: Int) {
            bind(item as ConsoleItem)
        }

        override fun onClick(v: View?) {
            // The current adapter position can be NO_POSITION, for example while the row is being
            // removed, and the click is then ignored. The item comes from the binding rather than
            // from the list.
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val consoleItem = (binding as PppItemConsoleBinding).item
                consoleItem?.onItemClick(v?.context, pos)
            }
        }
    }

    class ConsoleAdapter(
        context: Context,
        list: MutableList<ConsoleItem>
    ) :
        BaseRecyclerAdapter<ConsoleViewHolder, ConsoleItem>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            val viewBinding = PppItemConsoleBinding.inflate(inflater, parent, false)
            return ConsoleViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            val item = getItem(position)
            // A null item is not bound, so the holder keeps whatever it showed before.
            if (item != null) {
                holder.bind(item)
            }
        }
    }

    override fun getItemWidth(): Int {
        // Screen width minus 48 dp. For example, a 1080 px screen at density 3 gives 1080 - 144 =
        // 936. With no context, 48 raw pixels are taken off instead.
        val screenWidth = AdSlotConfig.screenWidth()
        val context = context
        return screenWidth - (if (context != null) context.dp2px(48) else 48)
    }

    override fun getItemHeight(): Int {
        // For example, a 2000 px tall screen gives 1700.
        return (AdSlotConfig.screenHeight() * 0.85f).toInt()
    }

    val changeListener = Consumer<ConsoleItem> {
        it?.run {
            adapter.notifyItemChanged(position)
        }
    }

    fun addItem(data: MutableList<ConsoleItem>, item: ConsoleItem) {
        // Reading size before the add gives the first item index 0, the second index 1, and so on,
        // matching their rows.
        item.position = data.size
        item.changeListener = changeListener
        data.add(item)
    }

    /**
     * Both this extension and the member compile to a JVM method taking (MutableList,
     * ConsoleItem), so a different JVM name is needed to avoid a signature clash.
     */
    @JvmName("addItemTo") fun MutableList<ConsoleItem>.addItem(item: ConsoleItem) = addItem(this, item)

    abstract val recyclerView: RecyclerView

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleScope.launch {
            val data = loadItems()
            adapter = ConsoleAdapter(requireContext(), data)
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@AbsConsoleFragment.adapter
                val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                val drawable = LineDrawable(1)
                // Opaque ARGB colour for the one-pixel divider line.
                drawable.color = 0xFFE9E9E9.toInt()
                divider.setDrawable(drawable)
                addItemDecoration(divider)
            }
            // Each item checks its state in its own coroutine on the fragment's scope.
            data.forEach { item ->
                lifecycleScope.launch {
                    item.checkState()
                }
            }
        }
    }
}
