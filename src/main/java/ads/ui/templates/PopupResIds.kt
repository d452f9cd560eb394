package ads.ui.templates

import com.xhyandroidkl.ywqctstech.R

/** The views of the news feed's item layouts. */
object PopupResIds {
    @JvmField val title: Int = R.id.title
    @JvmField val from: Int = R.id.from
    @JvmField val date: Int = R.id.date
    @JvmField val image1: Int = R.id.image1
    @JvmField val image2: Int = R.id.image2
    @JvmField val image3: Int = R.id.image3
}
