/*
 * Runs a phrase game screen with two four-column grids, one for phrase cells and one for answer
 * choices, backed by a PhraseViewModel scoped to the activity. initData hands view-model and
 * mining LiveData to observer classes that receive the fragment itself. Answer taps go through
 * AnswerClickHandler, which is gated by network state and the view model's isLoading flag. It
 * writes the chosen label into the current cell and launches AnswerCoroutine. The submit button
 * pays out collected mining rewards once phraseCount is zero or below, and phraseView holds a view
 * that removeCurrentView detaches.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job

import app.game.core.phrase.R
import app.ui.base.BaseBindingFragment
import app.game.core.phrase.databinding.FragmentPhraseBinding
import app.model2.LevelState
import app.game.core.phrase.page.AnswerCoroutine
import app.game.core.phrase.page.CurrentPageObserver
import app.game.core.phrase.page.MiningObserver
import app.phrase.viewmodel.PhraseCountObserver
import app.phrase.viewmodel.PhraseHost
import app.game.core.phrase.page.PhraseItemsObserver
import app.phrase.viewmodel.PhraseStateObserver
import app.phrase.viewmodel.PhraseUpdateCoroutine
import app.phrase.viewmodel.PhraseViewModel
import app.game.core.phrase.page.ToolbarListener
import app.phrase.viewmodel.ViewModelFactory
import game.phrase.adapter.AnswerAdapter
import game.phrase.adapter.PhraseAdapter
import ad.reward.loader.RewardAd
import app.game.core.common.coroutine.launchTask
import app.award.model.MiningController
import app.anim.fly.LottieOverlay
import app.game.core.common.helper.PhratStaticUtils
import app.update.work.NetworkUpdateScheduler
import app.tracking.sdk.event.GameEventReporter
import app.tracking.sdk.event.StatisticManager
import support.text.StringDecoder
import support.text.StringDecoder as TextDecoder

@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<FragmentPhraseBinding>(), View.OnClickListener {

    /**
     * Uses the activity as the store, so every request made this way within one activity gets the
     * same instance; it is built on first access.
     */
    val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        ).get(PhraseViewModel::class.java)
    }

    var answerAdapter: AnswerAdapter? = null
    var phraseAdapter: PhraseAdapter? = null
    var job: Job? = null
    val lottieOverlay by lazy { LottieOverlay() }
    var phraseView: View? = null
    /**
     * Starts at Int.MAX_VALUE, so the submit check in onClick does not pass until a real count is
     * stored.
     */
    var phraseCount: Int? = Int.MAX_VALUE
    override fun getLayoutId(): Int = R.layout.game_phrase_fragment_phrase

    override fun initData() {
        Log.i(StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 75))

        // Both grids lay out four cells per row, the same width AnswerClickHandler assumes when it
        // indexes level.items.
        binding.phraseRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.answerRecycler.layoutManager = GridLayoutManager(requireContext(), 4)

        StatisticManager.insertEvent()
        StatisticManager.uploadAllStatistic()
        // Uses the fragment as lifecycle owner rather than viewLifecycleOwner, so this observer
        // follows the fragment while the view-model observers below follow the view.
        MiningController.instance.liveData.observe(this, MiningObserver(this))


        binding.toolbar.setToolbarListener(ToolbarListener(this))

        binding.submitButton.setOnClickListener(this)


        viewModel.currentPage.observe(viewLifecycleOwner, CurrentPageObserver(this))

        viewModel.phraseList.observe(viewLifecycleOwner, PhraseCountObserver(this))

        viewModel.phraseItems.observe(viewLifecycleOwner, PhraseItemsObserver(this))


        viewModel.finishState.observe(viewLifecycleOwner, PhraseStateObserver(this))

        viewModel.finishCount.observe(viewLifecycleOwner, PhraseHost(this))
        GameEventReporter.onNavigate(TextDecoder.decode(byteArrayOf(), 181))

        // Loads a reward ad into adContainer; the callback ignores every status except the two
        // ordinals handled below.
        RewardAd.loadAd(
            TextDecoder.decode(byteArrayOf(), 26),
            binding.adContainer, this
        ) { status: AdStatus ->
            // only the ad statuses with ordinals 3 and 4 are reported
            when (status.ordinal) {
                3 -> {
                    GameEventReporter.onNavigate(TextDecoder.decode(byteArrayOf(), 50))
                }

                4 -> {
                    GameEventReporter.onNavigate(TextDecoder.decode(byteArrayOf(), 174))
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Detaches phraseView only when its parent is a ViewGroup, then clears the field in every
     * case, so a second call finds null and does nothing more.
     */
    fun removeCurrentView() {
        val view = phraseView
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
        phraseView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending job before phraseView is detached, as the view goes away.
        job?.cancel()
        removeCurrentView()
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared model to PHRASE on every resume, including a return from another screen.
        PhratStaticUtils.setModel(Model.PHRASE)
    }

    override fun onClick(view: View?) {
        if (view == binding.submitButton) {
            // When phraseCount is 0, for example, this resets the level's second count to 0,
            // launches PhraseUpdateCoroutine, clears isPremium and shows the collected mining
            // amount as a gold award; if phraseList has no value, nothing happens.
            if (phraseCount!! <= 0) {
                val pvm = viewModel
                val activity = requireActivity()
                val level = pvm.phraseList.value
                if (level != null) {
                    level.second.count = 0
                    pvm.launchTask(block = PhraseUpdateCoroutine(pvm, level))
                    pvm.isPremium = false
                    val dialog = pvm.appComponentHolder
                    val amount = MiningController.instance.collectRewards()
                    dialog.awardType = GameAwardType.GOLD
                    dialog.showAward(amount, activity)
                }
            }
        }
    }

    /**
     * Handles a tap on an answer choice by filling the selected cell of the current page.
     */
    inner class AnswerClickHandler : AnswerAdapter.AnswerClickListener {
        override fun onItemClick(itemView: View?, index: Int, item: LevelState?) {
            // Without network this shows a toast and returns before phraseView or the view model
            // is touched.
            if (!NetworkUpdateScheduler.enabled) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.network_cnn_err),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            removeCurrentView()
            if (item == null) return
            GameEventReporter.onNavigate(TextDecoder.decode(byteArrayOf(), 67))
            val viewModel = viewModel
            val activity = requireActivity()
            // isLoading blocks repeat taps; this handler clears it only when there is no current
            // page and otherwise leaves it set.
            if (!viewModel.isLoading) {
                viewModel.isLoading = true
                viewModel.isPremium = true
                val level = viewModel.currentPage.value
                if (level == null) {
                    viewModel.showToast(StringDecoder.decode(byteArrayOf(), 29))
                    viewModel.isLoading = false
                } else {
                    // cells are stored row by row, four to a row
                    val cell = level.items[level.endIndex * 4 + level.startIndex]
                    cell.word = item.label
                    viewModel.phraseItems.value = cell
                    viewModel.launchTask(block = AnswerCoroutine(viewModel, cell, item, activity))
                }
            }
        }

    }

    /**
     * Returns the icon of the answer view holder at the current phrase's level position, or null
     * when there is no current phrase, no adapter, or no AnswerViewHolder laid out at that
     * position.
     */
    fun phraseItemView(): View? {
        val phraseRecord = viewModel.findCurrentPhrase()
        if (phraseRecord == null || answerAdapter == null) return null

        val recyclerView = binding.answerRecycler
        val position = phraseRecord.level
        val viewHolder = recyclerView.findViewHolderForLayoutPosition(position)
        if (viewHolder is AnswerAdapter.AnswerViewHolder) {
            val icon = viewHolder.icon
            return icon
        }
        return null
    }

}
