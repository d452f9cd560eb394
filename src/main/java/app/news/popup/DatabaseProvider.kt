/*
 * Builds one ScenesBatteryDatabase for the application under a lock and hands it out through
 * invoke. Because it is a function object, it can be passed straight to lazy as the initializer.
 */
package app.news.popup

import android.app.Application
import app.base.core.di.AppComponentHolder
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase

internal object DatabaseProvider : () -> ScenesBatteryDatabase {
    override fun invoke(): ScenesBatteryDatabase {
        val application: Application = AppComponentHolder.baseAppComponent.application()
        return synchronized(ScenesBatteryDatabase) {
            if (ScenesBatteryDatabase.instance == null) {
                ScenesBatteryDatabase.instance = ScenesBatteryDatabase.build(application)
            }
            ScenesBatteryDatabase.instance!!
        }
    }
}
