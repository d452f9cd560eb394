/*
 * Handles a click on an Attachment by copying its value and name into the object reached through
 * owner.owner, setting previewUrl from a check of the item's URL, and then calling refresh on that
 * same object.
 */
package app.cleanup.recycled

import android.view.View
import app.library.browse.model.Attachment
import app.ui.base2.OnItemClickListener
import support.text.StringDecoder
import support.text.StringDecoder as ByteStringDecoder

class ItemBinder(@JvmField val owner: AdapterListObserver) :
    OnItemClickListener<Attachment> {
    override fun onItemClick(view: View, position: Int, item: Attachment) {
        owner.owner.selectedValue = item.value
        // The branches are tested in order, so a URL that starts with the first decoded prefix
        // takes the first value even if isHttpUrl would also hold for it.
        owner.owner.previewUrl = when {
            item.url.startsWith(StringDecoder.decode(byteArrayOf(), 248))->{StringDecoder.decode(byteArrayOf(), 191)}
            item.isHttpUrl()->{ByteStringDecoder.decode(byteArrayOf(), 56)}
            else->{StringDecoder.decode(byteArrayOf(), 60)}
        }
        owner.owner.currentName = item.name
        // Refresh runs last, after all three fields are set.
        owner.owner.refresh()
    }
}
