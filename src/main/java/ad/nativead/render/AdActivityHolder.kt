/*
 * Finds the Android Activity or Context for an ad placement held through a soft reference, and
 * swaps a rendered view into that placement's parent ViewGroup. Every accessor goes through
 * getContainer, which reads the reference again on each call. A placement that was never set, or
 * that has been collected, makes each lookup fall through to null and makes the view swap throw.
 */
package ad.nativead.render

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import app.ads.core.sdk.manager.placement.AdPlacement
import support.text.StringDecoder as StringCodec
import o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0.o0OOOoo
import java.lang.ref.SoftReference

class AdActivityHolder: o0OOOoo {
    /**
     * Null until assigned from outside; being soft, the referent may also be cleared under memory
     * pressure, so every reader must handle null.
     */
    @JvmField
    var containerRef: SoftReference<AdPlacement>? = null

    // Falls back to the context of the container's parent view when the container has no activity.
    override fun getActivity(): Activity? {
        val container: AdPlacement? = this.getContainer();
        var activity: Activity? = container?.getActivity();
        if (activity == null) {
            var tmpContainer = this.getContainer();
            var tmpParent: ViewGroup? = tmpContainer?.getParent();
            var tmpContext: Context? = tmpParent?.getContext();
            if (tmpContext == null) {
                activity = null
            } else if (tmpContext is Activity) {
                activity = tmpContext;
            } else if (tmpContext is ContextWrapper) {
                // Only one level is unwrapped: a wrapper whose base is another wrapper yields null
                // rather than any activity beneath it.
                val unwrapped: Context? = tmpContext.getBaseContext();
                if (unwrapped is Activity) {
                    activity = unwrapped;
                } else {
                    activity = null
                }
            } else {
                activity = null
            }
        }
        return activity
    }

    /**
     * Unlike getActivity, the parent's context is returned without unwrapping, so the result may
     * be a non-activity context, or null when there is no container or parent.
     */
    fun getContext(): Context? {
        val container: AdPlacement? = this.getContainer();
        val activity: Activity? = container?.getActivity()
        return if (activity != null) activity else {
            var tmpContainer = this.getContainer();
            var tmpParent: ViewGroup? = tmpContainer?.getParent();
            tmpParent?.getContext()
        }
    }

    // Replaces the content of the container's parent view with the given view.
    override fun o0OOOoo(view: View?, message: String?) {
        if (view == null) {
            throw java.lang.Exception(StringCodec.decode(byteArrayOf(), 180) + message + "]");
        } else {
            var container = this.getContainer();
            var parent: ViewGroup? = container?.getParent()
            if (parent == null) {
                throw java.lang.Exception(StringCodec.decode(byteArrayOf(), 185) + message + "]");
            } else {
                // Clearing first leaves the given view as the parent's only child.
                parent.removeAllViews();
                parent.addView(view);
            }
        }
    }

    /**
     * Null both when containerRef is unset and when its referent has been collected.
     */
    fun getContainer(): AdPlacement? {
        var ref = this.containerRef
        var obj: AdPlacement? = ref?.get()
        return obj
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 171)
        }
    }
}
