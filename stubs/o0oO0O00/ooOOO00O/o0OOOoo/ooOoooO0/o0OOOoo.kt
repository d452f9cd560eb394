// Stand-in for the Vimedia ad SDK's ad container (under its obfuscated name o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0.o0OOOoo),
// which is not served. Not the vendor's code: where the SDK shows an ad: the activity, and a call that puts
// the ad's view in place ([message] names the ad for errors).
package o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0

import android.app.Activity
import android.view.View

interface o0OOOoo {
    fun getActivity(): Activity?

    fun o0OOOoo(view: View?, message: String?)
}
