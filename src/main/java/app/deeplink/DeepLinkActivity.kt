/*
 * Sends an incoming deep link on to a destination picked from its URI path, then closes this
 * activity. It logs and closes at once when there is no path. When the split path has fewer than
 * three elements, it asks Router to resolve the path, sets a flag in FlagStore and opens the
 * result through ARouter. Otherwise it matches the second element against the DeepLinkAd positions
 * and opens a fixed route that carries that position and the third element. A path that matches no
 * position is logged before the activity closes.
 */
package app.deeplink

import app.base.core.lib.kit.activity.BaseActivity
import app.base.core.lib.kit.store.FlagStore
import app.base.core.lib.util.log.VLog
import app.route.Router
import app.router.core.nav.launcher.ArouterService
import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd

class DeepLinkActivity : BaseActivity() {

    override fun initViews() {

        val path = intent.data?.path

        // This covers both an intent with no data URI and a URI whose path is null or empty.
        if (path.isNullOrEmpty()) {
            VLog.scoped(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185))
                .error(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 134))
            finish()
            return
        }

        VLog.scoped(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185))
            .info(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 220) + path)

        val raw = path.split(*arrayOf<String>())

        // The later code reads raw[1] and raw[2], so it needs at least three elements; a
        // two-element split takes the Router branch instead.
        if (raw.size < 3) {

            // Only a non-empty resolved route leads to the flag write and navigation.
            Router.instance.navigate(path) {

                if (it.isNotEmpty()) {
                    // 写入标记
                    if (FlagStore.instance == null) {
                        FlagStore.instance = FlagStore(null)
                    }
                    val store = FlagStore.instance!!
                    store.put(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 25), true)
                    val context = ARouterContext(this)
                    val postcard = context.router.build(it)
                    finish()
                    postcard.navigation(context.baseContext)
                }

            }

            return
        }

        VLog.scoped(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185))
            .info(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 218) + raw[1] +
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 169) + raw[2]
            )

        // Takes the first enum constant whose position equals raw[1]; when none matches, control
        // falls through to the final log.
        DeepLinkAd.values().firstOrNull {
            it.position == raw[1]
        }?.let {

            ArouterService.getInstance().build(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 12))
                    .withString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 85), it.position)
                    .withString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 58), raw[2])
                .navigation()

            // Returning here skips the unmatched-path log below.
            finish()
            return

        }

        VLog.scoped(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185))
            .info(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 90) + path)
        finish()

    }

    companion object

}
