/*
 * Stand-in for RxPermissions 0.12 (com.github.tbruyelle:rxpermissions, served by JitPack only, not
 * by Maven Central): the result of one runtime permission request, as the library reports it.
 */
package com.tbruyelle.rxpermissions3

class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean = false
) {
    override fun equals(other: Any?): Boolean =
        this === other || other is Permission && name == other.name && granted == other.granted &&
            shouldShowRequestPermissionRationale == other.shouldShowRequestPermissionRationale

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + granted.hashCode()
        result = 31 * result + shouldShowRequestPermissionRationale.hashCode()
        return result
    }

    override fun toString(): String =
        "Permission{name='$name', granted=$granted, shouldShowRequestPermissionRationale=$shouldShowRequestPermissionRationale}"
}
