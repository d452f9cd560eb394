/*
 * Builds and caches a renderable holder for one native ad slot. createLoader pulls the native data
 * for adParam, picks a render type, uses the ad's own media view or builds a video or image view,
 * sizes it, and attaches a binder and click listener. The holder is kept through a SoftReference,
 * so later createLoader calls reuse it. isReady sets the shown flag once and fires the show
 * callbacks, and destroy reads that flag to choose the final status.
 */
package ad.nativead.render

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView
import app.ads.core.manager.AdLogModule
import app.ad.model.AdViewHolder
import app.ad.entry.AdTag
import app.ad.common.base.log.info
import app.storage.files.AppHolder
import ad.adapter.AdAdapter
import app.ad.container.AdViewBuilder
import app.ad.core.impl.base.controller.AdController
import app.config.fetch2.AdStatusUpdater
import app.sdk.core.nativead.AdManager
import app.sdk.core.nativead.NativeDataManager
import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam
import androidx.lifecycle.LifecycleOwner
import support.text.StringDecoder as ByteUtil
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdImpl(val slotConfig: AdTag, val adParam: ADParam) :
    AdViewBuilder() {
    /**
     * A soft reference lets the garbage collector drop the cached holder under memory pressure,
     * and createLoader then rebuilds it.
     */
    var cachedAd: SoftReference<AdViewHolder>? = null
    val logTag = LogFormatter.appendAndBuild(
        StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 73)),
        slotConfig.name,
        ']'
    )
    val adId = adParam.id
    val ecpm = adParam.ecpm
    val shown = AtomicBoolean(false)

    override fun getType(): String {
        return slotConfig.type
    }

    override fun isReady(): Boolean {
        // compareAndSet lets only the first call fire the show callbacks and remove this instance
        // from the list. Every call returns true.
        if (!shown.compareAndSet(false, true)) return true
        AdLogModule.info(logTag, ByteUtil.decode(byteArrayOf(), 124))
        adParam.onSelfShow()
        adParam.onADShow()
        // Removes this instance from the controller's list for the slot keyed by slotConfig.value.
        // The removal is skipped when that list is null or empty.
        val ads = AdController.instance.nativeAds[slotConfig.value]
        if (!ads.isNullOrEmpty()) {
            ads.remove(this)
        }
        return true
    }

    fun destroy() {
        // cachedView and the manager entry for this id are cleared before the canShow check, so
        // they are reset even when the rest of teardown is skipped.
        cachedView = null
        AdManager.getInstance().ads.put(adParam.id, null)
        val up = AdStatusUpdater.canShow(slotConfig)
        if (!up) return
        cachedAd = null
        AdLogModule.info(logTag, ByteStringDecoder.decode(byteArrayOf(), 157) + shown.get())
        // A shown ad is marked closed, and an ad that was never shown has its lock status set to
        // 0.
        if (shown.get()) {
            adParam.setStatusClosed()
        } else {
            adParam.setLockStatus(0)
        }
    }

    override fun createLoader(
        context: Context,
        position: String,
        callback: LifecycleOwner?,
        abstractAdAdapter: AdAdapter?
    ): AdViewHolder {

        //如果有缓存
        cachedAd?.get()?.let { return it }

        //获取原生广告数据
        val nativeAd = NativeDataManager.getInstance().getNativeData(adParam)
        // With no native data there is nothing to render, so the loader throws instead of
        // returning a holder.
        if (nativeAd == null) {
            throw Exception(ByteUtil.decode(byteArrayOf(), 63))
        }
        adParam.setPositionName(position)
        val adId = adParam.id
        val title = nativeAd.oO00OOo0() ?: ""
        val desc = nativeAd.ooOoooO0() ?: ""
        val ctaText = nativeAd.o0OOOoo() ?: ByteStringDecoder.decode(byteArrayOf(), 237)
        val iconUrl = nativeAd.mIconUrl ?: ""
        val logoBitmap = nativeAd.mLogoBitmap
        val renderConfigType = nativeAd.renderType

        // Three known renderType values give types 1 to 3, and any other value gives 4. Type 4
        // later takes its size from layout params.
        val type = when (renderConfigType) {
            ByteStringDecoder.decode(byteArrayOf(), 139) -> 1
            ByteStringDecoder.decode(byteArrayOf(), 126) -> 2
            ByteUtil.decode(byteArrayOf(), 129) -> 3
            else -> 4
        }

        // The view from ooOooo is preferred. Only when it is null is a view built here, from a
        // random entry of mImageList or, if that list is null, from the icon URL.
        var mediaView: View = nativeAd.ooOooo() ?: let {
            AdLogModule.info(logTag, ByteStringDecoder.decode(byteArrayOf(), 174))
            val image = nativeAd.mImageList?.random() ?: iconUrl
            // Type 3 plays the chosen URL in a media2 VideoView. Other types load it as an image
            // stretched with FIT_XY.
            if (type == 3) {
                val videoView = VideoView(context)
                val metadata = MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                    .build()
                val mediaItem = UriMediaItem.Builder(Uri.parse(image))
                    .setMetadata(metadata)
                    .build()
                val player = MediaPlayer(context)
                videoView.setPlayer(player)
                player.setMediaItem(mediaItem)
                player.prepare().addListener({ player.play() }, Executors.newSingleThreadExecutor())
                // When a lifecycle owner is given, a MediaObserver is added to its lifecycle.
                // Otherwise no observer is attached to the player.
                if (callback != null) {
                    callback.lifecycle?.run {
                        addObserver(MediaObserver(player))
                    }
                }
                videoView
            } else {
                val imageView = AdImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.setImageUrl(image)
                imageView
            }
        }

        val thirdPlatform = AdStatusUpdater.parseAdSource(adParam.platformName)
        val ownPlatformName =
            adParam.extraMap?.get(ByteStringDecoder.decode(byteArrayOf(), 67)) ?: ""
        val ownPlatform = AdStatusUpdater.parseAdSource(ownPlatformName)
        val platformLog = StringBuilder()
        LogFormatter.appendDecodedText(byteArrayOf(), 114, platformLog, ownPlatformName)
        AdLogModule.info(
            logTag,
            platformLog.append(ByteUtil.decode(byteArrayOf(), 18)).append(ownPlatform)
                .append(ByteStringDecoder.decode(byteArrayOf(), 136)).append(thirdPlatform).toString()
        )
        // An MTG source from either platformName or the extra-map name causes the media view to be
        // wrapped.
        if (thirdPlatform == AdSource.MTG || ownPlatform == AdSource.MTG) {
            //MTG的广告视图外包一层RelativeLayout
            val layout = RelativeLayout(AppHolder.instance.context)
            val parent = mediaView.parent
            // An Android view can have only one parent, so the old parent is emptied before
            // mediaView is added to the RelativeLayout.
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            layout.addView(mediaView)
            mediaView = layout
        }
        val adData = AdViewHolder(
            adId,
            title,
            desc,
            mediaView,
            type,
            nativeAd.mImageList,
            ctaText,
            iconUrl,
            logoBitmap
        )

        //根据params来设置宽高
        var width: Float = 0F
        (adParam.params[ByteUtil.decode(byteArrayOf(), 98)] as String?)?.toFloatOrNull()?.let {
            width = it
        }
        var height: Float = 0F
        (adParam.params[ByteStringDecoder.decode(byteArrayOf(), 193)] as String?)?.toFloatOrNull()?.let {
            height = it
        }
        // Converts dp to pixels, rounding to the nearest value. With density 2.0 and a height of
        // 50.4, 100.8 + 0.5 = 101.3, and toInt gives 101. A missing or non-numeric param stays 0.
        adData.width = (Resources.getSystem().displayMetrics.density * width + 0.5f).toInt()
        adData.height = (Resources.getSystem().displayMetrics.density * height + 0.5f).toInt()

        val sizeLog = StringBuilder()
        LogFormatter.appendDecodedNumber(byteArrayOf(), 166, sizeLog, type)
        AdLogModule.info(
            logTag,
            sizeLog.append(ByteUtil.decode(byteArrayOf(), 193))
                .append(width)
                .append(ByteStringDecoder.decode(byteArrayOf(), 167)).append(height).toString()
        )
        // For type 4, the media view's own layout params are used when both sides are positive.
        // Otherwise the first child whose params have both sides positive is used, and if no child
        // qualifies, params ends as the last child's params.
        if (type == 4) {
            var params = mediaView.layoutParams
            if (params == null || params.width <= 0 || params.height <= 0) {
                if (mediaView is ViewGroup) {
                    val count = mediaView.childCount
                    if (count > 0) {
                        for (i in 0 until count) {
                            params = mediaView.getChildAt(i).layoutParams
                            if (params != null && params.width > 0 && params.height > 0) {
                                break
                            }
                        }
                    }
                }
            }
            // Any non-null params, even with sides of zero or less, overwrite the pixel size
            // computed above.
            if (params != null) {
                AdLogModule.info(
                    logTag,
                    ByteStringDecoder.decode(byteArrayOf(), 131) + params.width +
                            ByteStringDecoder.decode(byteArrayOf(), 254) + params.height
                )
                adData.width = params.width
                adData.height = params.height
            }
        }

        // The binder and listener are attached before caching, so a reused holder comes back fully
        // set up.
        adData.viewBinder = NativeDataBinder(nativeAd)
        adData.clickListener = AdClickListener(abstractAdAdapter)
        cachedAd = SoftReference(adData)
        return adData
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
