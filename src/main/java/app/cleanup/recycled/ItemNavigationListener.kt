/*
 * Opens a route for a tapped history record by packing the record and the host fragment's page key
 * into a Bundle and handing that bundle to the router.
 */
package app.cleanup.recycled

import android.os.Bundle
import android.view.View
import app.cache.entity.HistoryRecord
import app.ui.base2.BaseRecyclerAdapter
import app.router.navigation.launcher.api.ArouterService
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

class ItemNavigationListener(val host: CleanupRecycledFragment): BaseRecyclerAdapter.OnItemClickListener<HistoryRecord> {
    override fun onItemClick(view: View, position: Int, data: HistoryRecord)
    {
        val item = data as HistoryRecord
        val bundle = Bundle()
        // The record travels as a Parcelable, so it reaches the target screen only through this
        // bundle.
        bundle.putParcelable(StringDecoder.decode(byteArrayOf(), 198), item)
        bundle.putString(StringDecoder.decode(byteArrayOf(), 44), host.getPageKey())
        // The route path and the bundle's extra key are both decoded at call time, and
        // navigation() starts the route at once.
        ArouterService.getInstance().build(StringDecoder.decode(byteArrayOf(), 225)).withBundle(ByteStringDecoder.decode(byteArrayOf(), 177), bundle).navigation()
    }
}
