/*
 * Holds two weighted pickers for reward draws, one over five string keys and one over three
 * GameAwardType values. Each is built on first access and reused after that.
 */
package app.wx.reward

import support.text.StringDecoder as ByteUtil
import app.console.report.WeightedRandomPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import support.text.StringDecoder as ByteStringDecoder

class AwardHolder {

    /**
     * Weighted pool of reward keys.
     */
    val stringAwards by lazy {
        // Weights sum to 10+10+20+20+70 = 130, and the fifth key alone carries 70, more than the
        // other four combined.
        val items = WeightedRandomPicker<String>().apply {
            val firstKind = WeightedRandomPicker.WeightedItem(ByteStringDecoder.decode(byteArrayOf(), 13))
            addItem(firstKind, 10)

            val secondKind = WeightedRandomPicker.WeightedItem(ByteUtil.decode(byteArrayOf(), 15))
            addItem(secondKind, 10)

            val thirdKind = WeightedRandomPicker.WeightedItem(ByteUtil.decode(byteArrayOf(), 192))
            addItem(thirdKind, 20)
            val fourthKind = WeightedRandomPicker.WeightedItem(ByteUtil.decode(byteArrayOf(), 239))
            addItem(fourthKind, 20)

            val fifthKind = WeightedRandomPicker.WeightedItem(ByteUtil.decode(byteArrayOf(), 225))
            addItem(fifthKind, 70)
        }
        return@lazy items
    }


    val gameAwards by lazy {
        // Weights sum to 100 (20+40+40), so each weight reads directly as a share of the total:
        // red packet 20, gift bag and gold 40 each.
        val picker = WeightedRandomPicker<GameAwardType>().apply {
            val redPacket = WeightedRandomPicker.WeightedItem(GameAwardType.REDPACKET)
            addItem(redPacket, 20)


            val giftbag = WeightedRandomPicker.WeightedItem(GameAwardType.GIFTBAG)
            addItem(giftbag, 40)

            val gold = WeightedRandomPicker.WeightedItem(GameAwardType.GOLD)
            addItem(gold, 40)
        }
        return@lazy picker
    }

}
