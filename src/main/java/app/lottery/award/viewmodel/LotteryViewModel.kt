/*
 * Holds the lottery screen's state in LiveData and posts the chosen award to the server.
 * AwardJsonConsumer and LotteryErrorConsumer write selectedAward and statusCode.
 * selectDefaultAward then submits either that award or a new default, depending on whether its
 * createdAt falls on a different day.
 */
package app.lottery.award.viewmodel

import app.console.report.WeightedRandomPicker
import app.lib.base.core.di.holder.AppComponentHolder
import app.anim.filter.LoggerFactory
import app.anim.filter.LoggerFactory.AdLogger
import app.lib.base.core.net.http.ApiClient
import app.module.main.common.base.ConnectingViewModel
import app.anim.fly.DateFormatter
import app.lottery.award.init.LotteryInitializer
import app.sync.config.SyncConfig
import androidx.lifecycle.MutableLiveData

class LotteryViewModel : ConnectingViewModel() {



  val selectedAward = MutableLiveData<SyncConfig>()
  val statusCode = MutableLiveData<Int>()
  val awardList = MutableLiveData<MutableList<SyncConfig.Slot>>()
  val resultEvent = MutableLiveData<WeightedRandomPicker.WeightedItem<kotlin.ranges.IntRange>>()

  /**
   * This is a getter, so LoggerFactory.getLogger runs on every access rather than once.
   */
  val navigator: AdLogger
    get() = LoggerFactory.getLogger(
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 29)
    )

  /**
   * Created on the first getStore call, which also runs LotteryInitializer's companion init block.
   */
  private val lazyStore by lazy {
    LotteryInitializer()
  }

  fun getStore() = lazyStore

  /**
   * Null awards are ignored. Otherwise the award is serialized with the app's Gson, posted, and
   * the result is handled on the Android main thread. Success logs a fixed message; failure logs a
   * prefix plus the throwable's message. Neither outcome changes any LiveData.
   */
  fun submitAward(award: SyncConfig?) {
    if (award == null) return
    val json = AppComponentHolder.baseAppComponent
        .gson()
        .toJson(award)
    getStore().run {
      addDisposable(
          ApiClient.create()
              .post(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 218), json)
              .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe({
                navigator.log(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 35)
                )
              }, {
                navigator.error(
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 186) + (it as Throwable).message
                )
              })
      )
    }
  }

  fun selectDefaultAward() {
    // When selectedAward is unset, a null createdAt goes to isDifferentDay; if that returns false,
    // submitAward receives null and nothing is sent.
    if (DateFormatter.isDifferentDay(selectedAward.value?.createdAt))
      submitAward(createDefaultAward()) else submitAward(selectedAward.value)
  }

  /**
   * Each call builds a new award with three slots whose first and third arguments step from 1 to
   * 5, 5 to 10 and 10 to 15. The last SyncConfig argument, 15, matches the final slot's third
   * value.
   */
  fun createDefaultAward(): SyncConfig {
    val data = ArrayList<SyncConfig.Slot>()
    data.add(SyncConfig.Slot(1, 0, 5, false))
    data.add(SyncConfig.Slot(5, 0, 10, false))
    data.add(SyncConfig.Slot(10, 0, 15, false))
    val defaultAward = SyncConfig(false, 0, 0, 0L, data, 15)
    return defaultAward
  }
}
