/*
 * Keeps phrase game state in LiveData and listens for award callbacks from a lazily built
 * AwardPresenter. Init launches two coroutines: one calls drawDialog, then GILL with 20 * 1000,
 * then loadPhrases, and the other calls loadData. A positive award posts finishState 1 when
 * isPremium is true, else 2, and PhraseStateObserver turns these states into coin animations.
 */
package app.phrase.viewmodel

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.core.AppComponentHolder
import app.model2.Bundle2
import app.model2.LevelState
import app.model2.PhraseRecord
import app.model2.Snapshot
import app.phrase.data.AwardPresenter
import app.phrase.data.PhraseStore
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil
import app.util.format.message.LogFormatter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay

class PhraseViewModel : BaseViewModel(), AwardPresenter.AwardListener {

    companion object {
        const val DEFAULT_STATE = 0

        init {
            // Decoded once when the class is loaded; the result is not kept
            ByteStringDecoder.decode(byteArrayOf(), 43)
        }
    }

    /**
     * Read inside launched coroutines and in onAwarded, where true selects finish state 1 and also
     * triggers a reload and a count increment.
     */
    @Volatile
    var isPremium = false

    // region 字段
    val currentPage = MutableLiveData<Snapshot?>()


    //游戏数据字段
    val phraseList = MutableLiveData<Bundle2>()
    val phraseItems = MutableLiveData<PhraseRecord?>()
    val finishState = MutableLiveData<Int?>()
    /**
     * Starts at 0 and grows by one on each award callback while isPremium is true, whether or not
     * the amount is positive.
     */
    val finishCount = MutableLiveData(0)

    // endregion

    /**
     * 标记是否正在加载数据
     */
    var isLoading: Boolean = false

    /**
     * 通过懒加载方式初始化成员变量
     */
    val store: PhraseStore by lazy {
        PhraseStore()
    }

    /**
     * Built on first access, with the listener set before the presenter is returned, so its award
     * callbacks reach this view model.
     */
    val appComponentHolder: AwardPresenter by lazy {
        AwardPresenter().apply {
            this.listener = this@PhraseViewModel
        }
    }

    init {
        launch {
            val fragment = appComponentHolder.drawDialog((isPremium))
            fragment.GILL(20 * 1000)
            loadPhrases()
        }
        launch {
            loadData()
        }
    }

    override fun onAwardGranted(amount: Float, index: Int, type: GameAwardType) {
        val tag = ByteStringDecoder.decode(byteArrayOf(), 54)
        val builder = StringBuilder()
        builder.append(ByteStringDecoder.decode(byteArrayOf(), 160))
        builder.append(amount)
        LogFormatter.appendDecoded(byteArrayOf(), 75, builder, index)
        Log.i(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 54)).append(type).toString())
    }

    override fun onAwarded(amount: Float) {
        val tag = ByteUtil.decode(byteArrayOf(), 235)
        Log.i(
            tag,
            ByteStringDecoder.decode(byteArrayOf(), 46) + isPremium + ByteStringDecoder.decode(byteArrayOf(), 231) + amount
        )
        launch {
            if (amount > 0) {

                // For example, amount 5.0 posts 1 when isPremium is true and 2 when it is false,
                // while amount 0 posts nothing and skips the 300 ms wait.
                finishState.value = if (isPremium) 1 else 2
                delay(300)
            }
            //等待延迟结束,在跟新
            if (isPremium) {
                launch {
                    loadData()
                }
                finishCount.value = (finishCount.value ?: 0) + 1
            }


        }
    }

    /**
     * 查找当前页的候选词
     */
    fun findCurrentPhrase(): LevelState? {
        val snapshot = currentPage.value ?: run {
            Log.i(ByteStringDecoder.decode(byteArrayOf(), 137), ByteStringDecoder.decode(byteArrayOf(), 200))
            return null

        }

        val tags = snapshot.tags
        var currentPhrase: LevelState? = null
        // Returns the first tag whose label equals the snapshot's label, or null when none match
        // or tags is empty.
        for (tag in tags) {
            if (tag.label == snapshot.label) {
                currentPhrase = tag
                break
            }
        }

        return currentPhrase
    }

    fun showToast(string: String) {
        // Uses the context from AppComponentHolder.baseAppComponent, so no fragment or view
        // reference is needed.
        val toast = Toast.makeText(AppComponentHolder.baseAppComponent.context, string, Toast.LENGTH_SHORT)
        toast.show() // 显示Toast信息
    }
}
