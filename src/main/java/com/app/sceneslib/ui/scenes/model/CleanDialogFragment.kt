/*
 * A singleton (Postcard) -> Unit callback that puts the integer 2 under one key into an ARouter
 * Postcard.
 */
package com.app.sceneslib.ui.scenes.model

import com.alibaba.android.arouter.facade.Postcard

object CleanDialogFragment : Function1<Postcard, Unit>{
    override fun invoke(postcard: Postcard) {
        postcard.withInt(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),240), 2)
    }
}
