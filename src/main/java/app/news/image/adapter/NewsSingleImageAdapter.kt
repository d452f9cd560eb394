/*
 * Binds a list of SessionInfo items into rows that each show a name, a value and one image.
 * onCreateViewHolder inflates each row, and the holder's bindData fills in the name and value
 * texts. It then gives the image view and the item's first tag to ViewTargetCore. Last, it hands a
 * per-holder ViewSnapshot to the item's snapshot consumer when the item has one.
 */
package app.news.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.android.ViewTargetCore
import app.base.databinding.BaseListAdapter
import app.news.R
import app.news.ad.SingleImageBinding
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot

class NewsSingleImageAdapter(val channel:String):BaseListAdapter<SessionInfo>(){
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image, group, false);
        return SingleImageViewHolder(view);
    }

    inner class SingleImageViewHolder(itemView:View):BaseListAdapter<SessionInfo>.BaseViewHolder2(
        itemView){

        /**
         * Built on the first bindData of this holder and reused on every later rebind, so the
         * channel, root view and the three tracked views stay fixed for the life of the holder.
         */
        val lazyInfo = lazy {
            ViewSnapshot(
                channel,
                itemView.rootView,
                arrayListOf(
                    (binding as SingleImageBinding).nameView,
                    (binding as SingleImageBinding).valueView,
                    (binding as SingleImageBinding).imageView
                ),
                ArrayList()
            )
        }
        override fun bindData(o: Any) {
            val info:SessionInfo = o as SessionInfo;
            (binding as SingleImageBinding).nameView.text = info.name
            (binding as SingleImageBinding).valueView.text = info.value
            val list = info.tags;
            // A null or empty tags list gives an empty tag, so showAt is still called for every
            // row; for example, tags ["a","b"] gives "a", and any later tags are not used.
            val tag:String = if(list.isNullOrEmpty()) "" else list[0]
            ViewTargetCore.instance.showAt((binding as SingleImageBinding).imageView,tag);
            // Does nothing when the item has no snapshot; otherwise the same ViewSnapshot instance
            // is passed on each bind of this holder.
            info.snapshot?.accept(lazyInfo.value);
        }
    }
}
