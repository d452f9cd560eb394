/*
 * Renders a native ad. createView inflates the full native ad layout, keeps its binding and starts
 * a looping Lottie animation, and the overridden accessors hand the bound title, body, image,
 * icon, container and close views to BaseAdViewHolder.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.main.base.ads.core.manager.BaseAdViewHolder
import app.ad.model.AdViewHolder
import app.main.ui.R
import app.main.ui.databinding.KeyItemBinding
import com.airbnb.lottie.LottieDrawable

/**
 * 原生广告 View Holder
 */
class NativeAdHolder : BaseAdViewHolder() {
    /**
     * Assigned only in createView; any accessor called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: KeyItemBinding

    override fun titleView(): TextView {
        return binding.titleView
    }

    override fun container(): ViewGroup {
        return binding.container
    }

    override fun imageView(): ImageView {
        return binding.imageView
    }

    override fun iconView(): ImageView {
        return binding.iconView
    }

    override fun bodyView(): TextView {
        return binding.bodyView
    }

    override fun createView(context: Context, parent: ViewGroup, ad: AdViewHolder): View {
        // attachToRoot is false, so the root comes back unattached for the caller to add to
        // parent; the local binding shadows the field, and also copies it into the field so later
        // accessor calls see these same views.
        val binding: KeyItemBinding = DataBindingUtil.inflate<KeyItemBinding>(
            LayoutInflater.from(context),
            R.layout.ad_render_full_native,
            parent,
            false,
            null
        ).also {
            this.binding = it
        }

        val animationBind = binding.animationView
        animationBind.setImageAssetsFolder(shared.codec.TextDecoder.decode(byteArrayOf(), 110))
        animationBind.setAnimation(shared.codec.TextDecoder.decode(byteArrayOf(), 97))
        // With INFINITE repeats the animation keeps looping; nothing in this class stops it.
        animationBind.setRepeatCount(LottieDrawable.INFINITE)
        animationBind.playAnimation()
        return binding.getRoot()
    }

    override fun closeView(): View {
        return binding.closeView
    }
}
