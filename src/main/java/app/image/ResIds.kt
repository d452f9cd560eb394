package app.image

import com.xhyandroidkl.ywqctstech.R

/** Resources of the image loader: the picture shown while an image loads or when it fails. */
object ResIds {
    @JvmField
    val api_icon_image_empty = R.drawable.api_icon_image_empty
}
