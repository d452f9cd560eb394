/*
 * Describes one Wi-Fi network and makes it Parcelable so it can be passed through Android parcels.
 * Signal level and security type are derived from the raw rssi and capabilities values. Equality
 * and the hash cover all six fields, including the mutable connected and saved flags. Changing
 * those flags on an instance already held in a hash-based collection therefore changes its hash.
 * writeToParcel and WifiInfoCreator must keep the same field order.
 */
package app.network.receiver

import android.os.Parcel
import android.os.Parcelable
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as BuilderStringDecoder
import support.text.StringDecoder

class WifiInfo2(
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    var connected: Boolean,
    var saved: Boolean,
    val capabilities: String
) : Parcelable {

    /** Maps the RSSI to a level from 1 (strongest) to 5 (weakest). */
    fun getSignalLevel(): Int {
        // The comparisons are strict and checked top-down. For example, -70 gives 2, -85 gives 3,
        // and -100 falls through to 5.
        return when {
            rssi > -70 -> 1
            rssi > -80 -> 2
            rssi > -90 -> 3
            rssi > -100 -> 4
            else -> 5
        }
    }

    fun getSecurityType(): Int {
        // The first matching check wins, in the order 2, 4, 3. Capabilities that match none of
        // them give 1.
        return when {
            capabilities.contains(ByteStringDecoder.decode(byteArrayOf(), 208)) -> 2
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 175)) -> 4
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 155)) -> 3
            else -> 1
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other || (other is WifiInfo2 && ssid == other.ssid && bssid == other.bssid && rssi == other.rssi && connected == other.connected && saved == other.saved && capabilities == other.capabilities)

    /**
     * Combines the fields in the same order as equals, with a multiplier of 31 and booleans as 1
     * or 0. Int overflow simply wraps.
     */
    override fun hashCode() = (((((ssid.hashCode() * 31 + bssid.hashCode()) * 31 + rssi) * 31 + (if (connected) 1 else 0)) * 31 + (if (saved) 1 else 0)) * 31 + capabilities.hashCode())

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 82)).append(ssid)
            .append(StringDecoder.decode(byteArrayOf(), 244)).append(bssid)
            .append(ByteStringDecoder.decode(byteArrayOf(), 166)).append(rssi)
            .append(StringDecoder.decode(byteArrayOf(), 138)).append(connected)
            .append(ByteStringDecoder.decode(byteArrayOf(), 107)).append(saved)
            .append(ByteStringDecoder.decode(byteArrayOf(), 192)).append(capabilities)
        return BuilderStringDecoder.decode(byteArrayOf(), 79, builder)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order is ssid, bssid, rssi, connected, saved, capabilities. The two booleans are
        // written as the ints 1 or 0.
        dest.writeString(this.ssid)
        dest.writeString(this.bssid)
        dest.writeInt(this.rssi)
        dest.writeInt(if (this.connected) 1 else 0)
        dest.writeInt(if (this.saved) 1 else 0)
        dest.writeString(this.capabilities)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WifiInfo2> = WifiInfoCreator()
    }

    class WifiInfoCreator : Parcelable.Creator<WifiInfo2> {

        /**
         * Reads the fields in the order writeToParcel wrote them; any nonzero int becomes true. A
         * null string read back makes the !! throw a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): WifiInfo2 = WifiInfo2(
            source.readString()!!, source.readString()!!, source.readInt(), source.readInt() != 0,
            source.readInt() != 0, source.readString()!!
        )

        /**
         * The returned array is filled with nulls, which the caller is expected to replace.
         */
        override fun newArray(size: Int): Array<WifiInfo2?> = arrayOfNulls(size)
    }
}
