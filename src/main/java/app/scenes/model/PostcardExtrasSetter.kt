/*
 * Adds the int extra 4 to an ARouter Postcard; it can be passed wherever a (Postcard) -> Unit
 * function is expected.
 */
package app.scenes.model

import com.alibaba.android.arouter.facade.Postcard
import oo00ooOo.o0000O.o0OOOoo

object PostcardExtrasSetter : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(o0OOOoo.oOoOO0(byteArrayOf(), 65), 4)
    }
}
