/*
 * Inflates a gallery native-ad layout through data binding and hands its headline, body and
 * container views to the base ad holder, which reads them through the overridden properties once
 * `onCreateView` has run.
 */
package app.ui.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.main.ads.core.render.base.BaseAdViewHolder
import app.ad.model.AdViewHolder
import app.cleanup.recycled.LayoutResources
import app.main.gallery.databinding.GalleryNativeRenderBinding

internal class GalleryNativeRenderHolder : BaseAdViewHolder() {

  /**
   * Assigned only in `onCreateView`, so reading any view property before that throws
   * `UninitializedPropertyAccessException`.
   */
  lateinit var binding: GalleryNativeRenderBinding

  private val headlineView: TextView? get() = binding.headlineText

  private val bodyView: TextView? get() = binding.bodyText

  override val titleView: TextView? get() = headlineView

  override val bodyTextView: TextView? get() = bodyView

  override val containerView: ViewGroup get() = binding.adContainer

  override fun onCreateView(
    context: Context,
    parent: ViewGroup,
    ad: AdViewHolder
  ): View {
    val inflater = LayoutInflater.from(context)
    val resId = LayoutResources.cleanupx_gallery_native_render

    // With attachToRoot false, the parent only supplies layout params, and the caller must add the
    // returned root itself.
    binding = DataBindingUtil.inflate(inflater, resId, parent, false, null)

    return binding.root
  }
}
