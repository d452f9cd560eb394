/*
 * Holds the settings for one ad placement: five constructor values (placement id, lifecycle owner,
 * component holder, load time, weight) plus mutable fields that start at zero, null or
 * AdSource.UNKNOWN. Equality and hashing cover only the constructor values. Extras are a string
 * map that is created on the first putExtra call.
 */
package app.ad.entry

import app.ads.core.manager.AppComponentHolder
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdSource

class AdConfig constructor(
    val placementId: String,
    var listener: LifecycleOwner? = null,
    var extraOptions: AppComponentHolder? = null,
    var loadTime: Long = 0L,
    var weight: Int = 0
) {
    var priority: Int = 0
    var source: AdSource = AdSource.UNKNOWN
    var index: Int = 0
    var options: AppComponentHolder? = null
    var retryCount: Int = 0
    var extras: HashMap<String, String>? = null
    var ecpm: Int = 0

    /**
     * The map is built lazily, so extras stays null until the first call.
     */
    fun putExtra(key: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 74), key)
        extras?.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 74), value)
    }

    /**
     * Reports whether listener and extraOptions are set rather than their contents, and leaves out
     * priority, options, retryCount, extras and ecpm.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 76)).append(placementId)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 236)).append(listener != null)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 4)).append(extraOptions != null)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 99)).append(loadTime)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 128)).append(weight)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 55)).append(source)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 193)).append(index)
            .append(')')
            .toString()
    }

    /**
     * Only the five constructor values take part, so two configs that differ only in priority,
     * source, index, retryCount, extras or ecpm compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (placementId != other.placementId) return false
        if (listener != other.listener) return false
        if (extraOptions != other.extraOptions) return false
        if (loadTime != other.loadTime) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Example: with null listener and extraOptions, loadTime 0 and weight 5, the result is 923521
     * times the placementId hash, plus 5. Because these fields are vars, changing one changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (extraOptions?.hashCode() ?: 0)
        result = 31 * result + loadTime.hashCode()
        result = 31 * result + weight
        return result
    }

}
