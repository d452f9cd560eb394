// Stand-in for the list view of the vendor pull-to-refresh package (androidx.appcompat.widget.refresh.recycler.XRecyclerView,
// not served): a plain RecyclerView.
package androidx.appcompat.widget.refresh.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class XRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
