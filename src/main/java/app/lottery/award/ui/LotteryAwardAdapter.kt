/*
 * Fills one row of the lottery award list for each SyncConfig.Slot. The title is built from the
 * slot's start, end and size, and its count part is tinted by whether end equals size. The
 * button's background, label and enabled state depend on active and on that same comparison. The
 * icon is chosen by start, and the subtitle shows size. Every text piece except the numbers and
 * the slash comes from the helper calls that take an empty byte array.
 */
package app.lottery.award.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.module.main.lottery.R
import app.sync.config.SyncConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LotteryAwardAdapter(
  data: MutableList<SyncConfig.Slot>
) : BaseQuickAdapter<SyncConfig.Slot, BaseViewHolder>(R.layout.lottery_layout_lottery_award, data) {
  override fun convert(helper: BaseViewHolder, item: SyncConfig.Slot) {
    val totalCount = item.end
    val currentCount = item.size
    val builder = StringBuilder()
    // The title reads start, then a separator, then end, a slash and size. For start 5, end 10 and
    // size 10 it becomes 5, the separator, then 10/10.
    builder.append(item.start)
        .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 167))
        .append(totalCount)
        .append("/")
        .append(currentCount)
    val spannableString = SpannableString(builder)
    // When end equals size, the span from just past the searched string to the end of the title
    // uses lottery_item_color; otherwise that range uses gray. If indexOf finds nothing it returns
    // -1, so index + 1 is 0 and the whole title is tinted.
    if (totalCount == currentCount) {
      val index = builder.indexOf(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 195))
      spannableString.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context, R.color.lottery_item_color)),
          index + 1,
          builder.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    } else {
      val index = builder.indexOf(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 82))
      spannableString.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_999999)),
          index + 1,
          builder.length,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    helper.setText(R.id.lottery_small_red_packet_title, spannableString)
    // There are three button states. An active slot gets the normal background and an enabled
    // button. An inactive slot with end equal to size gets the disabled background. An inactive
    // slot that is not yet full keeps the normal background but is still disabled.
    if (item.active) {
      helper.let {
        it.setBackgroundResource(R.id.lottery_small_red_packet_btn, R.drawable.lottery_list_btn_bg)
        it.setText(
            R.id.lottery_small_red_packet_btn,
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 154)
        )
        it.setEnabled(R.id.lottery_small_red_packet_btn, true)
      }
    } else {
      if (totalCount == currentCount) {
        helper.let {
          it.setBackgroundResource(
              R.id.lottery_small_red_packet_btn,
              R.drawable.lottery_list_btn_dis_bg
          )
          it.setText(
              R.id.lottery_small_red_packet_btn,
              o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 8)
          )
          it.setEnabled(R.id.lottery_small_red_packet_btn, false)
        }
      } else {
        helper.let {
          it.setBackgroundResource(
              R.id.lottery_small_red_packet_btn,
              R.drawable.lottery_list_btn_bg
          )
          it.setText(
              R.id.lottery_small_red_packet_btn,
              o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 163)
          )
          it.setEnabled(R.id.lottery_small_red_packet_btn, false)
        }
      }
    }
    // Only a start of exactly 1 shows the small icon; every other value, including 0, shows the
    // big one.
    if (item.start == 1) {
      helper.setImageResource(
          R.id.lottery_small_red_packet_iv,
          R.drawable.lottery_small_red_packet_icon
      )
    } else {
      helper.setImageResource(
          R.id.lottery_small_red_packet_iv,
          R.drawable.lottery_big_red_packet_icon
      )
    }
    // The subtitle places size between two helper strings.
    helper.setText(
        R.id.lottery_small_red_packet_sub_title,
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 54) + item.size +
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 252)
    )
  }

  /**
   * Called once per adapter instance, with the id of the row button whose state convert sets.
   */
  init {
    ooOooo(R.id.lottery_small_red_packet_btn)
  }
}
