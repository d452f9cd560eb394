package app.weatherui.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh layout of the weather home page that can also be refreshed from code. */
class HomeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var listener: OnRefreshListener? = null

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener)
        this.listener = listener
    }

    /** Shows the refresh indicator and runs the refresh as a pull would. */
    fun refresh() {
        isRefreshing = true
        listener?.onRefresh()
    }
}
