/*
 * Groups seven connection string fields, all empty by default, into a value type whose equality,
 * hash and text form all cover every field.
 */
package app.config.model

class ConnectionProfile(
    var name: String = "",
    var address: String = "",
    var user: String = "",
    var password: String = "",
    var path: String = "",
    var token: String = "",
    var region: String = ""
) {
    /**
     * Comparison is case-sensitive String equality per field, so profiles differing only in letter
     * case or surrounding spaces are unequal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ConnectionProfile && name == other.name && address == other.address
                && user == other.user && password == other.password && path == other.path
                && token == other.token && region == other.region)

    /**
     * Each step multiplies by 31 and adds the next field's hash, so field order matters, and Int
     * overflow wraps silently. Since fields are var, mutating one changes the hash of an instance
     * already held as a map key.
     */
    override fun hashCode(): Int = (((((name.hashCode() * 31 + address.hashCode()) * 31 + user.hashCode()) * 31 +
            password.hashCode()) * 31 + path.hashCode()) * 31 + token.hashCode()) * 31 + region.hashCode()

    /**
     * Each field value follows a label piece from a helper call; the finished builder goes to a
     * final helper whose result is returned.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 57))
            .append(name)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 221)).append(address)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 28)).append(user)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 60)).append(password)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 247)).append(path)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 54)).append(token)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 88))
            .append(region)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 250, builder)
    }
}
