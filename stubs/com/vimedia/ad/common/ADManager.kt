// Stand-in for the Vimedia ad SDK's ADManager (com.vimedia.ad.common), which is not served here. Not the
// vendor's code: only the SDK's ad-event listener interface (under its obfuscated member names) that the
// app's listener (ad.nativead.render.VimediaAdListener) implements.
package com.vimedia.ad.common

import o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0.ooOoooO0

class ADManager {
    /** What the SDK reports about its ad items. */
    interface o0OOOoo {
        /** An item's status changed to [status] (one of ADParam.ADItemStaus_*). */
        fun ooOoooO0(param: ADParam?, status: Int)

        /** An item's request ended with [result]; [error] says why when it failed. */
        fun ooOooo(param: ADParam?, result: ADDefine.ADResult?, error: ooOoooO0?)

        fun oO00OOo0(param: ADParam?)

        fun o0OOOoo(param: ADParam?)
    }
}
