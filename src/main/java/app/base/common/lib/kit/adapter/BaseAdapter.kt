/*
 * Base adapter that holds the inflater and the items; subclasses create and bind the holders.
 */
package app.base.common.lib.kit.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView adapter over a list of items. */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, items: MutableList<out T>?) :
    RecyclerView.Adapter<VH>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A null list becomes an empty one, so getItemCount is then zero.
     */
    private val items: MutableList<out T> = items ?: mutableListOf()

    /**
     * Positions outside the list give null.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
