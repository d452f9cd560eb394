/*
 * Loads an Options configuration from the network when created and, through SuccessHandler or
 * FailureHandler, copies its page size and enabled flag into the view model and posts a message.
 * It also builds a list of generated text entries for itemLists. Award amounts go to one of three
 * LiveData fields chosen by award type. The state field stays unset until one of the handlers
 * runs, so requireState must not be called before the request finishes.
 */
package app.award.viewmodel

import app.wx.reward.AwardHolder
import app.options.Options
import app.game.feature.common.base.ConnectingViewModel
import app.award.model.MiningController
import app.ads.parse.JsonResponseParser
import app.anim.filter.LoggerFactory
import app.net.api.ApiClient
import support.text.StringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.MutableLiveData

class AwardViewModel : ConnectingViewModel() {
    val awardHolder by lazy { AwardHolder() }

    var pageCount = 0
    lateinit var state: Options
    /**
     * The default of 50 holds only until a handler replaces it with the loaded Options size.
     */
    var pageSize = 50

    val loadingState = MutableLiveData<Boolean>()
    val messages = MutableLiveData<String>()
    val itemLists = MutableLiveData<ArrayList<String>>()

    // 奖励类型
    val awardType = MutableLiveData<GameAwardType>()

    val dismissed = MutableLiveData<Boolean>()

    // 奖励数量
    val goldAmount = MutableLiveData<Float>()
    val silverAmount = MutableLiveData<Float>()
    val bronzeAmount = MutableLiveData<Float>()

    val itemsaps = ArrayList<String>()

    init {
        val holder = awardHolder
        val api = oo00ooOo.o0000O.o0OOOoo.oOoOO0(
            byteArrayOf(),
            250
        )
        val initialState =
            ApiClient.getInstance()
                .request(
                    api
                ).map(
                    JsonResponseParser<String, Options>(
                        api,
                        Options::class.java
                    )
                )
        // Work runs on the IO scheduler, but results arrive on the main thread, which the
        // handlers' MutableLiveData.setValue calls require.
        addDisposable(
            initialState
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SuccessHandler(this), FailureHandler(this))
        )

        val range = IntRange(0, 9)
        var i = 0
        // Runs for i = 0 through 25, so 26 entries are appended.
        while (i <= 25) {
            // The first random digit is never 0, 1, 2 or 4
            val num = range.random().run {
                // A draw of 4 becomes 3, so 3 comes up half the time and each of 5 to 9 a tenth of
                // the time.
                if (this == 0 || this == 1 || this == 2 || this == 4) {
                    3
                } else {
                    this
                }
            }
            // Each entry joins decoded text, the adjusted digit, five more random digits in 0..9,
            // more decoded text and a randomly picked award value.
            itemsaps.add(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(
                    byteArrayOf(),
                    146
                ) + StringDecoder.decode(
                    byteArrayOf(),
                    19
                ) + "$num${range.random()}${
                    StringDecoder.decode(
                        byteArrayOf(),
                        134
                    )
                }${range.random()}${range.random()}${range.random()}${
                    range.random()
                }${
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(
                        byteArrayOf(),
                        58
                    )
                }${holder.stringAwards.pick().value}"
            )
            // The same list instance is posted on every pass, so observers see it grow from 1 to
            // 26 entries.
            itemLists.setValue(itemsaps)
            i++
        }
    }

    fun postAwardAmount(type: GameAwardType) {
        // Rewards are collected before the type is checked, so an ordinal outside 0..2 still calls
        // collectRewards but posts nothing.
        val mc = MiningController.instance.collectRewards()
        when (type.ordinal) {
            0 -> {
                goldAmount.setValue(mc)
            }

            1 -> {
                silverAmount.setValue(mc)
            }

            2 -> {
                bronzeAmount.setValue(mc)
            }
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 192)
        }

        @JvmStatic
        fun requireState(viewModel: AwardViewModel): Options {
            // Throws UninitializedPropertyAccessException if no handler has assigned state yet.
            return viewModel.state
        }

        @JvmStatic
        fun getLogger(viewModel: AwardViewModel): LoggerFactory.AdLogger {
            return LoggerFactory.getLogger(AwardViewModel::class.java.simpleName)
        }
    }
}
