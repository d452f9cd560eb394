/*
 * Keeps one process-wide controller that owns a lazily built PrecisionConfigPresenter session and
 * a LiveData progress value. addProgress raises the value up to session.maxScale, caches it in the
 * session and posts it as JSON, and ReportSuccessHandler or ProgressObserver receives the outcome.
 * collectRewards turns the cached value into a reward capped by the remaining room. Code that
 * touches session first goes through ensureSession, either directly or via the liveData
 * initializer.
 */
package app.award.model

import support.text.StringDecoder as ByteDecoder
import com.base.lib.core.net.http.api.ApiClient
import app.ui.anim.FloatFormatter
import async.core.base.schedule.thread.SchedulerProvider
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.LazyThreadSafetyMode
import support.text.StringDecoder
import androidx.lifecycle.MutableLiveData

class MiningController private constructor() {
    lateinit var session: PrecisionConfigPresenter
    /**
     * The first access builds the session before the LiveData, so reading liveData is enough to
     * make session usable.
     */
    internal val liveData: MutableLiveData<Float> by lazy {
        ensureSession()
        MutableLiveData<Float>()
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one controller even under concurrent first calls, and
         * every companion accessor returns it.
         */
        val instance: MiningController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MiningController()
        }

        @JvmName("obtainInstance")
        fun getInstance(): MiningController = instance

        fun ensureSession(): MiningController = instance.also { it.ensureSession() }

        fun instance(): MiningController = instance
    }

    fun addProgress(floatValue: Float) {
        // Nothing is added, cached or reported until the LiveData holds a value.
        val current = liveData.value ?: return
        // 进度不超过上限
        val progress = (current + floatValue).takeIf { temp -> temp <= session.maxScale } ?: session.maxScale
        liveData.value = progress
        session.cachedValue = progress.takeIf { temp -> temp < session.maxScale } ?: session.maxScale
        val amountFormat = session.cachedValue.FloatFormatter(session.precision.getUnit())
        val request = RequestParams(
            minScale = session.minScale.toString(),
            maxScale = session.maxScale.toString(),
            amount = amountFormat,
            currency = session.precision.getUnit()
        )
        val jsonString = session.gson.toJson(request)
        // With a null dataStore the request is never built or sent. Otherwise success goes to
        // ReportSuccessHandler and failure to ProgressObserver.
        session.dataStore?.add( ApiClient.service()
            .postJson(StringDecoder.decode(byteArrayOf(), 145), jsonString)
            .subscribeOn(SchedulerProvider.provide())
            .subscribe(ReportSuccessHandler<Any>(session, jsonString), ProgressObserver<Any>(session)))
    }

    fun collectRewards(isAd: Boolean = false): Float {
        ensureSession()
        var result = 0f
        val optionToAward = session.updateSelectedOption()
        if (optionToAward != null) {
            // This multiplier is applied only to ad rewards and falls back to 1 when no option is
            // selected.
            val coinNum = session.updateSelectedOption()?.calculateStars(session.cachedValue) ?: 1
            val levels = optionToAward.getLevels()
            val levelReward = (if (levels.isNotEmpty()) {
                val index = optionToAward.calculateCoins(session.cachedValue)
                // The index is clamped, so an index beyond the list, such as 5 with three levels,
                // picks the last range.
                val realIndex =
                if (index > levels.size - 1) {
                    levels.size - 1
                } else {
                    index
                }
                when (isAd) {
                    true -> (levels[realIndex].random() * coinNum).toFloat()
                    else -> levels[realIndex].random().toFloat()
                }
            } else {
                // Empty levels are logged as an error and replaced by a base reward of 1 before
                // scaling.
                PrecisionConfigPresenter::class.java.simpleName.let { session.getReporter().error(it + ByteDecoder.decode(byteArrayOf(), 212)) }
                1f
            }) / session.scale
            // 不超过剩余可增长空间
            val potentialGain = session.maxScale - session.cachedValue
            // The full reward is given only when it fits strictly below the remaining room.
            // Otherwise the result is the room itself, or 0 once the cached value reaches
            // maxScale.
            result = (if (potentialGain - levelReward > 0) levelReward else (session.maxScale - session.cachedValue).takeIf { temp -> session.maxScale - session.cachedValue > 0 } ?: 0F)
            session.getReporter().info(ByteDecoder.decode(byteArrayOf(), 25) + result)
        }
        return result
    }

    fun ensureSession() {
        if (!this::session.isInitialized) {
            session = PrecisionConfigPresenter().apply {
                defaultValue = 8.88f
                precision = Decimal.THREE_DECIMAL
                PrecisionConfigPresenter.applyDecimalScale(this, Decimal.THREE_DECIMAL)
                minScale = 100f
                maxScale = 90f
                defaultOption = DefaultRewardRule()
                fetchValue(NoOpFloatAction)
            }
            // This fetch is passed the controller only after session is assigned, unlike the no-op
            // fetch inside apply.
            session.fetchValue(ScoreChangeAction(this))
        }
    }

    fun getProgress(): Float {
        ensureSession()
        return liveData.value ?: 0F
    }

    fun getDropCount(): Int {
        ensureSession()
        return session.updateSelectedOption()?.calculateStars(session.cachedValue) ?: 1
    }

    fun formatAmount(value: Float): String {
        ensureSession()
        return value.FloatFormatter(session.precision.getUnit())
    }

    fun refresh() = ensureSession()

    /**
     * These members are aliases that delegate to the methods above.
     */
    fun multiplier(): Int = getDropCount()

    fun totalAssets(): Float = getProgress()

    fun aggregate(value: Float): String = formatAmount(value)

    fun addAmount(value: Float) = addProgress(value)
}
