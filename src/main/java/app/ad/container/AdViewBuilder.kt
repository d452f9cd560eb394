/*
 * Defines the shared steps for building an ad view, while subclasses supply createLoader, isReady
 * and getType. buildAdView takes the context from the holder and asks createLoader for an
 * AdViewHolder. It picks a full or default style from that holder's position and wraps the styled
 * view in an AdContainerLayout. The container takes over the content view's padding and records
 * the holder's width, height and position, so callers get the container rather than the styled
 * view.
 */
package app.ad.container

import android.content.Context
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdViewHolder
import app.ads.core.manager.style.AdExtra
import ad.adapter.AdAdapter
import ad.nativead.render.AdActivityHolder
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import java.lang.ref.SoftReference
import androidx.lifecycle.LifecycleOwner
import support.text.StringDecoder
import ByteUtil.widget.style.DefaultAdStyle
import ByteUtil.widget.style.FullAdStyle

/**
 * 广告View构建器基类，抽象广告视图构建的通用流程：<br>
 * 1. 获取展示上下文；<br>
 * 2. 创建对应的广告托管器；<br>
 * 3. 根据托管器状态选择布局样式，创建广告控件；<br>
 * 4. 将广告控件添加到广告容器布局中。<br>
 * 调用方请调用 [buildAdView] 方法构建广告View。<br>
 */
abstract class AdViewBuilder {
    @JvmField
    var cachedView: SoftReference<View>? = null

    /**
     * 构建广告View，该方法为广告View构建的顶层流程。<br>
     * 当前方法为final方法，仅提供默认流程，具体构建方式由子类实现。<br>
     */
    @Throws(Exception::class)
    fun buildAdView(
        adPlacementId: String,
        holder: AdActivityHolder,
        defaultStyle: AdExtra?,     // 默认广告View样式配置
        fullStyle: AdExtra?,        // 默认全屏广告View样式配置
        adapter: AdAdapter,
    ): View {
        // A holder without a context aborts the build with an exception before any view is
        // created.
        val context = holder.context
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 96))

        // 创建广告托管器
        val activity = holder.activity as? FragmentActivity
        // The safe cast passes a null activity when the holder's activity is not a
        // FragmentActivity.
        val loader = createLoader(context, adPlacementId, activity, adapter)

        // 托管器状态为4时使用全屏样式，否则使用默认样式
        val style = if (loader.position == 4) {
            fullStyle ?: FullAdStyle()
        } else {
            defaultStyle ?: DefaultAdStyle()
        }

        // 创建广告容器布局
        val adContainer = AdContainerLayout(context)

        // 布局完成后检查广告是否就绪
        adContainer.doOnLayout { isReady() }

        // 创建广告控件
        val contentView = style.createView(context, adContainer, loader)

        // 将contentView的padding转移给广告容器
        adContainer.setPadding(
            contentView.paddingStart,
            contentView.paddingTop,
            contentView.paddingEnd,
            contentView.paddingBottom,
        )

        // 清除contentView的padding
        contentView.setPadding(0, 0, 0, 0)

        // 记录内容尺寸与状态
        adContainer.contentWidth = loader.width
        adContainer.contentHeight = loader.height
        // contentState receives the same position value that chose the style above.
        adContainer.contentState = loader.position
        adContainer.contentScale = 1.0f

        // 添加广告控件到容器中
        adContainer.addView(contentView)

        return adContainer
    }

    // 创建广告托管器
    abstract fun createLoader(
        context: Context,
        adPlacementId: String,
        activity: LifecycleOwner?,
        adapter: AdAdapter?,
    ): AdViewHolder

    abstract fun isReady(): Boolean

    abstract fun getType(): String
}
