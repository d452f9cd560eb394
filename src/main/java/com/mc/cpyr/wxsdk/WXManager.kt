/*
 * Connects a lifecycle owner to a social-SDK OAuth login and keeps a boolean flag in MMKV. Each
 * new instance copies the stored flag into the shared loginState LiveData, observes its owner's
 * lifecycle and joins the WXManagerRegistry list. On ON_DESTROY it leaves that list and drops its
 * callback. login() hands the manager itself to a WXLoginListener.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.base.core.common.di.holder.baseAppComponent
import app.base.core.common.di.wechat.WXComponent
import com.base.lib.core.util.log.Logger
import app.wechat.sdk.login.WXLoginListener
import app.wechat.sdk.login.data.model.AuthResponse
import app.wechat.sdk.login.registry.WXManagerRegistry
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import java.lang.ref.WeakReference

/**
 * 管理Oauth登录
 */
class WXManager(context: Context, owner: LifecycleOwner) :
    LifecycleObserver {
    /**
     * Lazy, so lifecycleOwner is read only on the first access of appComponent, after init has
     * assigned it.
     */
    private val componentLazy = lazy { WXComponent(lifecycleOwner) }
    val baseComponentLazy = lazy { baseAppComponent.provide() }
    private val mmkv: MMKV
    /**
     * Held weakly so a manager kept in the registry does not keep the context from being
     * collected.
     */
    var contextRef: WeakReference<Context> = WeakReference(context)
    lateinit var lifecycleOwner: LifecycleOwner
    var resultCallback: ResultCallback? = null

    val appComponent: WXComponent
        get() = componentLazy.value

    fun interface ResultCallback {
        fun onResult(errCode: Int, resp: AuthResponse)
    }

    fun saveFlag(isOpen: Boolean) {
        mmkv.encode(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 7), isOpen)
    }

    fun login() {
        SocialManager.getInstance().login(1, WXLoginListener(this))
    }

    init {
        mmkv = MMKV.defaultMMKV()
        lifecycleOwner = owner
        // A missing flag reads as false. LiveData.value may only be set on the main thread, so a
        // manager must be constructed there.
        mmkv.decodeBool(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 140), false).also { loginState.value = it }
        owner.lifecycle.addObserver(this)
        // Locks on the registry instance, the same lock onDestroy takes, so adds and removes on
        // managers do not interleave.
        synchronized(WXManagerRegistry.instance) { WXManagerRegistry.instance.managers.add(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.d(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 41))
        val registry = WXManagerRegistry.instance
        synchronized(registry) { registry.managers.remove(this) }
        resultCallback = null
    }

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 149)
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 51)
        }

        /**
         * Shared by every manager, and each new instance overwrites it with the stored flag.
         */
        val loginState = MutableLiveData<Boolean>()

        val logger
            get() = Logger.tag(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 223))
    }
}
