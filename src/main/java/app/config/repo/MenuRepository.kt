package app.config.repo

import androidx.core.app.NotificationManagerCompat
import app.config.model2.TypeTag
import app.context.getApplicationContext2

/** Source of the fix-it page's points: the phone settings the cleaner still needs turned on. */
class MenuRepository {
    val menuSource = MenuSource()

    class MenuSource {
        /** The points still open: notifications while the app may not post them (the type the row adapter shows as such). */
        fun getMenuList(): MutableList<TypeTag> {
            val points = mutableListOf<TypeTag>()
            if (!NotificationManagerCompat.from(getApplicationContext2()).areNotificationsEnabled()) {
                points.add(TypeTag(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 170)))
            }
            return points
        }
    }
}
