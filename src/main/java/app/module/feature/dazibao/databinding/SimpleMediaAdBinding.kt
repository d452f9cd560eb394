/*
 * Inflates the guide's first item with no parent and finds its image by id. The root comes back
 * unattached, so the caller must add it; without a parent, the layout params of the XML root are
 * not applied.
 */
package app.module.feature.dazibao.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.xhyandroidkl.ywqctstech.R

/** Views of dazibao_guide_first_item: the guide's clickable image. */
class SimpleMediaAdBinding private constructor(val root: View) {

    val imageView: ImageView = root.findViewById(R.id.dazibao_guide_first_image)

    companion object {
        fun inflate(inflater: LayoutInflater): SimpleMediaAdBinding =
            SimpleMediaAdBinding(inflater.inflate(R.layout.dazibao_guide_first_item, null, false))
    }
}
