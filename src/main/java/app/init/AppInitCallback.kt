/*
 * Application callback whose only work is to register one route pair with the shared Router in
 * onCreate. Every other lifecycle hook is empty, isMainProcess reports false and the priority is
 * 0.
 */
package app.init

import android.app.Application
import android.content.Context
import app.route.Router
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {
    override fun attachBaseContext(mApp: Application, base: Context) {

    }

    override fun onCreate(mApp: Application) {

        // Runs once at application creation, so the route is registered before anything later in
        // the process looks it up.
        Router.instance.addRoute(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 120),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 26)
        )

    }

    override fun onTerminate(mApp: Application) {

    }

    override fun onTrimMemory(mApp: Application, level: Int) {

    }

    override fun onLowMemory(mApp: Application) {

    }

    override fun isMainProcess(): Boolean {
        return false
    }

    override fun getPriority(): Int {
        return 0
    }
}
