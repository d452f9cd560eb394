package app.news.popup

import android.app.Application
import app.core.inject.component.base.holder.AppComponentHolder
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase

internal object DatabaseProvider : () -> ScenesBatteryDatabase {
    override fun invoke(): ScenesBatteryDatabase {
        val application: Application = AppComponentHolder.baseAppComponent.application()
        return synchronized(ScenesBatteryDatabase) {
            if (ScenesBatteryDatabase.instance == null) {
                ScenesBatteryDatabase.instance = ScenesBatteryDatabase.buildDatabase(application)
            }
            ScenesBatteryDatabase.instance!!
        }
    }
}
