/*
 * A mutable holder for four scan options with structural equality: equals and hashCode both use
 * label, enabled, location and silent, so equal instances hash alike. Because every field is a
 * var, changing an instance that sits in a hash-based set or map changes its hash. toString puts
 * the four values after labels, in declaration order.
 */
package app.storage.config

import app.api.model.CleanPayload

class ScanOptions(
    var label: String = "",
    var enabled: Boolean = false,
    var location: CleanPayload? = null,
    var silent: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanOptions) return false

        // location is compared with its own equals, and two nulls are equal.
        return label == other.label &&
                enabled == other.enabled &&
                location == other.location &&
                silent == other.silent
    }

    // Booleans contribute 1 or 0 to the hash.
    override fun hashCode(): Int {
        var result = label.hashCode()
        // With enabled true and silent false, the steps give ((h·31+1)·31+l)·31+0, where h is the
        // label's hash and l is the location's hash (0 when null).
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (if (silent) 1 else 0)
        return result
    }

    override fun toString(): String {
        // StringBuilder.append writes "null" for a null location.
        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 127)).append(label)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 220)).append(enabled)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 173)).append(location)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 141))
            .append(silent)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(-62), 235, builder)
    }
}
