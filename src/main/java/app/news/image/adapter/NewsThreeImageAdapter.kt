/*
 * Binds SessionInfo items into rows with a name, a value and a block of three image views.
 * bindData writes both texts and then chooses between two cases. When the item's tags are null or
 * empty, it hides the whole image block. Otherwise it shows the block and passes the first three
 * tags to ViewTargetCore, one per image view. Each holder lazily builds one ViewSnapshot and hands
 * it to the item's snapshot consumer when one is present.
 */
package app.news.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.android.ViewTargetCore
import app.base.databinding.BaseListAdapter
import app.news.R
import app.news.ad.ThreeImageBinding
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot

/**
 * 三个图片
 */
class NewsThreeImageAdapter(val channel:String):BaseListAdapter<SessionInfo>(){

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_image3, group, false);
        return ThreeImageViewHolder(view);
    }

    inner class ThreeImageViewHolder(itemView:View):BaseListAdapter<SessionInfo>.BaseViewHolder2(itemView){
        /**
         * Created on this holder's first bindData and shared by all later binds. It tracks the
         * images layout as one view rather than the three image views.
         */
        val lazyInfo = lazy {
            ViewSnapshot(
                channel,
                itemView.rootView,
                arrayListOf((binding as ThreeImageBinding).nameView,(binding as ThreeImageBinding).valueView,(binding as ThreeImageBinding).imagesLayout),
                ArrayList()
            )
        }
        override fun bindData(o: Any) {
            val info: SessionInfo= o as SessionInfo;
            (binding as ThreeImageBinding).nameView.text= info.name;
            (binding as ThreeImageBinding).valueView.text= info.value;
            val list = info.tags;
            // Visibility is set in both branches because holders are recycled: a row hidden for an
            // empty list must be made visible again when it is rebound to an item that has tags.
            if(list == null || list.isEmpty()){
                (binding as ThreeImageBinding).imagesLayout.visibility = View.GONE;
            }else{
                (binding as ThreeImageBinding).imagesLayout.visibility = View.VISIBLE;
                // Tag i goes to image i+1; for example, tags ["x","y","z"] put "x" on image1, "y"
                // on image2 and "z" on image3, and any fourth or later tag is not used.
                ViewTargetCore.instance.showAt((binding as ThreeImageBinding).image1,list.get(0));
                ViewTargetCore.instance.showAt((binding as ThreeImageBinding).image2,list.get(1));
                ViewTargetCore.instance.showAt((binding as ThreeImageBinding).image3,list.get(2));
            }
            // Skipped when the item's snapshot is null; otherwise it receives this holder's single
            // lazily built ViewSnapshot.
            info.snapshot?.accept(lazyInfo.value);
        }
    }
}
