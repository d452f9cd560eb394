/*
 * Holds an ad's content, container view and position; the click listener, size and binder are
 * mutable, set after construction and left out of data-class equality.
 */
package app.ad.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.media.model.AdViewBinder

/**
 * 广告View的信息持有
 */
data class AdViewHolder(
    val adType: Int,
    val title: String,
    val body: String,
    val container: View,
    val position: Int,
    val tags: List<String>?,
    val landingUrl: String,
    val imageUrl: String,
    val image: Bitmap?,
) {
    var clickListener: View.OnClickListener? = null
    /**
     * Width and height stay zero until assigned.
     */
    var width: Int = 0
    var height: Int = 0
    var viewBinder: AdViewBinder<ViewGroup, List<View>>? = null
}
