package app.networkcheck.ui

import com.alibaba.android.arouter.facade.Postcard

/** The callback the network check header's link hands the route it opens: the route needs nothing beyond its extra. */
class AdController(private val fragment: NetworkCheckFragment) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {}
}
