/*
 * Stores time validators by key, replacing any earlier one under the same key; each registration
 * schedules OnlineTimeWork with a delay argument of 0.
 */
package net.galdatix.probe

import com.tz.gg.appproxy.online.OnlineTimeWork
import net.base.app.core.di.holder.AppComponentHolder
import java.util.concurrent.ConcurrentHashMap

object ProbeRegistry {

    val listeners = ConcurrentHashMap<String, TimeValidator>()

    fun registerValidator(key: String, validator: TimeValidator) {
        listeners[key] = validator
        OnlineTimeWork.schedule(AppComponentHolder.baseAppComponent.context(), 0L)

    }

}
