package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import support.text.StringDecoder as ByteDecoder
import app.scenes.R
import app.scenes.databinding.ItemHostDelayBinding
import app.config.model2.PrioritizedItem
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import support.text.StringDecoder

class SceneHostAdapter : BaseBindingAdapter<PrioritizedItem>() {

    /**
     * Read on every bind. While false, each row shows the loading state whatever its weight or
     * priority. A change shows only when rows are rebound.
     */
    var delayEnabled = false

    // Text color by delay range: green for low values, red for high or negative ones
    private fun getDelayColor(delay: Int, view: View): Int {
        val res = view.context.resources
        // Ranges are checked top to bottom with inclusive bounds, so 30 maps to green_15b464 and
        // 31 to green_60c48b. Anything above 500, such as 750, falls to else and uses textRed, as
        // negative values do.
        return when {
            delay < 0 -> ResourcesCompat.getColor(res, R.color.textRed, null)
            0 <= delay && delay <= 30 -> ResourcesCompat.getColor(res, R.color.green_15b464, null)
            31 <= delay && delay <= 50 -> ResourcesCompat.getColor(res, R.color.green_60c48b, null)
            51 <= delay && delay <= 100 -> ResourcesCompat.getColor(res, R.color.green_7acc9c, null)
            101 <= delay && delay <= 200 -> ResourcesCompat.getColor(res, R.color.red_f59285, null)
            201 <= delay && delay <= 500 -> ResourcesCompat.getColor(res, R.color.red_f47f6f, null)
            else -> ResourcesCompat.getColor(res, R.color.textRed, null)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false so the RecyclerView adds it itself.
        return HostViewHolder(inflater.inflate(R.layout.scenes_item_host_delay, parent, false))
    }

    inner class HostViewHolder(view: View) : BindingViewHolder(view) {

        override fun bindData(data: Any) {
            // Both casts assume the item is a PrioritizedItem and the binding is an
            // ItemHostDelayBinding. Any other type throws ClassCastException.
            val item = data as PrioritizedItem
            val binding = binding as ItemHostDelayBinding

            // item.id is passed as a drawable resource id, so it must name a valid drawable.
            binding.icon.setImageResource(item.id)

            binding.title.text = item.key

            if (!delayEnabled) {
                showLoading()
            } else {
                // weight selects the row state: 1 shows loading, 2 shows the measured value, and
                // any other value shows failure.
                when (item.weight) {
                    1 -> {
                        showLoading()
                    }
                    2 -> {
                        // Priorities of -1 and below go to failure, so only 0 or more reach the
                        // ranges below. For example, priority 42 picks the 31..50 label and
                        // green_60c48b.
                        if (item.priority <= -1) {
                            showFailure(item)
                        } else {
                            binding.delayStatus.let {
                                // The label bounds match getDelayColor's, so the text and the
                                // color come from the same range.
                                it.text = when {
                                    item.priority < 0 -> StringDecoder.decode(byteArrayOf(), 195)
                                    0 <= item.priority && item.priority <= 30 -> ByteDecoder.decode(byteArrayOf(), 25)
                                    31 <= item.priority && item.priority <= 50 -> ByteDecoder.decode(byteArrayOf(), 73)
                                    51 <= item.priority && item.priority <= 100 -> {
                                        StringDecoder.decode(byteArrayOf(), 41)
                                    }
                                    101 <= item.priority && item.priority <= 200 -> {
                                        StringDecoder.decode(byteArrayOf(), 12)
                                    }
                                    201 <= item.priority && item.priority <= 500 -> ByteDecoder.decode(byteArrayOf(), 78)
                                    else -> StringDecoder.decode(byteArrayOf(), 7)
                                }
                                it.visibility = View.VISIBLE
                                it.setTextColor(getDelayColor(item.priority, it))
                                // Clearing background removes any background left on this recycled
                                // view.
                                it.background = null
                            }

                            // The spinner hides once a value is shown. showLoading makes it
                            // visible again on a later bind.
                            binding.progress.visibility = View.GONE

                            binding.delayValue.let {
                                it.text = item.priority.toString()

                                // Resets to primaryTextColor because showFailure may have left
                                // this recycled view red.
                                val color = ResourcesCompat.getColor(it.resources, R.color.primaryTextColor, null)
                                it.setTextColor(color)
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        showFailure(item)
                    }
                }
            }
        }

        fun showLoading() {
            val binding = binding as ItemHostDelayBinding

            // INVISIBLE rather than GONE keeps the status view's space, so the row does not shift
            // between states.
            binding.delayStatus.visibility = View.INVISIBLE
            binding.progress.visibility = View.VISIBLE

            binding.delayValue.let {
                // The same decoded text as in showFailure. Only the color differs between the two
                // states.
                it.text = StringDecoder.decode(byteArrayOf(), 133)

                val color = ResourcesCompat.getColor(it.resources, R.color.primaryTextColor, null)
                it.setTextColor(color)
            }
        }

        fun showFailure(item: PrioritizedItem) {
            val binding = binding as ItemHostDelayBinding

            // The status label is filled only when delays are enabled. Otherwise it is removed
            // from layout with GONE.
            if (delayEnabled) {
                binding.delayStatus.let {
                    it.text = StringDecoder.decode(byteArrayOf(), 214)
                    it.visibility = View.VISIBLE
                    // The color follows the failing priority; for example, -1 gives textRed.
                    it.setTextColor(getDelayColor(item.priority, it))
                }
            } else {
                binding.delayStatus.visibility = View.GONE
            }

            binding.progress.visibility = View.GONE

            binding.delayValue.let {
                it.text = StringDecoder.decode(byteArrayOf(), 133)

                // Red marks the value as failed. The result path sets it back to primaryTextColor.
                val color = ResourcesCompat.getColor(binding.delayValue.resources, R.color.textRed, null)
                it.setTextColor(color)
                it.visibility = View.VISIBLE
            }
        }
    }
}
