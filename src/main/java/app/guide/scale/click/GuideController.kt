/*
 * Holds the guide currently shown on a screen, so the next guide or dismissGuide can close it. It
 * also lazily creates one DazibaoGuide whose showAnchor the click listener reports.
 */
package app.guide.scale.click

import support.text.StringDecoder as StringCipher
import app.config.online.RemoteConfigCache
import app.ui.mvvm.base.BaseViewModel

import com.mc.cpyr.guide.Guide

import com.vellafen.module.dazibao.manager.DazibaoGuide

class GuideController : BaseViewModel() {
    var guide: Guide? = null

    val dazibaoGuide: DazibaoGuide by lazy { DazibaoGuide() }

    override fun dismissGuide() {
        guide?.dismiss()
    }

    /**
     * Returns true only when the cached state and its novCfg both exist and isSdkTypeOther returns
     * false. A missing config gives null, which is not false, so no guide is shown.
     */
    fun shouldShowGuide(): Boolean = RemoteConfigCache.instance.state?.novCfg?.isSdkTypeOther() == false

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 8)
        }
    }
}
