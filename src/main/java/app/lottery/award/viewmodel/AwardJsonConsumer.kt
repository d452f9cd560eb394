/*
 * Turns a JSON string from an Rx stream into the view model's selected award and status code. It
 * falls back to the default award with status 30 when the string is empty or when
 * DateFormatter.isDifferentDay reports true for its createdAt.
 */
package app.lottery.award.viewmodel

import app.lib.base.core.di.holder.AppComponentHolder
import app.anim.fly.DateFormatter
import app.sync.config.SyncConfig
import io.reactivex.rxjava3.functions.Consumer

class AwardJsonConsumer<T>(
  private val viewModel: LotteryViewModel
) : Consumer<Any> {
  override fun accept(json: Any) {
    // Any input that is not a String throws ClassCastException here, and the exception escapes
    // accept.
    val jsonValue = json as String
    if (jsonValue.isNotEmpty()) {
      val selectedAward: SyncConfig = AppComponentHolder.baseAppComponent
          .gson()
          .fromJson(jsonValue, SyncConfig::class.java)
      if (DateFormatter.isDifferentDay(selectedAward.createdAt)) {
        viewModel.selectedAward.setValue(viewModel.createDefaultAward())
        viewModel.statusCode.setValue(30)
      } else {
        viewModel.selectedAward.setValue(selectedAward)
        // A same-day award uses its own window as the status code.
        viewModel.statusCode.setValue(selectedAward.window)
      }
    } else {
      viewModel.selectedAward.setValue(viewModel.createDefaultAward())
      viewModel.statusCode.setValue(30)
    }
  }
}
