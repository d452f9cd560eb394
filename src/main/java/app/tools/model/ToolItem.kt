/*
 * Describes one tool tile as a ParcelableState keyed by an integer type code, adding UI fields for
 * enablement and an icon. The constructor renames its arguments for the parent, so time becomes
 * updateTime and pending becomes interstitialAdClicked. getTitle compares type with the eight
 * codes that ToolRepositoryImpl lists and returns the matching decoded text.
 */
package app.tools.model

import android.annotation.SuppressLint
import app.config.model2.ParcelableState
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil

@SuppressLint("ParcelCreator")
class ToolItem(
    type: Int,
    time: Long = 0,
    rewardAvailable: Boolean = false,
    pending: Boolean = false,
) : ParcelableState(
    type = type,
    updateTime = time,
    rewardAvailable = rewardAvailable,
    interstitialAdClicked = pending
) {

    var enabled = false
    /**
     * Starts at 0 and is not derived from type here; ToolRepositoryImpl.getIconRes is where a code
     * maps to a resource.
     */
    var iconRes: Int = 0
    fun iconRes(): Int = iconRes

    fun getTitle(): CharSequence {
        // Example: type 999 matches no branch and gets an empty title.
        return if (this.type == 611) {
            ByteStringDecoder.decode(
                byteArrayOf(),
                165
            )

        } else if (this.type == 411) {

            ByteStringDecoder.decode(
                byteArrayOf(),
                80
            )

        } else if (this.type == 711) {

            ByteUtil.decode(byteArrayOf(), 241)

        } else if (this.type == 811) {

            ByteStringDecoder.decode(
                byteArrayOf(),
                138
            )

        } else if (this.type == 211) {

            ByteUtil.decode(byteArrayOf(), 251)

        } else if (this.type == 511) {

            ByteUtil.decode(byteArrayOf(), 190)

        } else if (this.type == 311) {

            ByteUtil.decode(byteArrayOf(), 208)

        } else if (this.type == 111) {

            ByteStringDecoder.decode(
                byteArrayOf(),
                253
            )

        } else ""
    }
}
