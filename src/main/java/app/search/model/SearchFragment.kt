/*
 * Runs the search screen: a text input, back, search and empty-search buttons, and a wrapping list
 * of keyword chips. It shares SearchViewModel with its host activity, reading the query from
 * searchHistory and the keyword list from hotwordsData. initLayout wires the listeners and the
 * list, onActivityCreated binds the view model, prefills the query, observes keywords and starts
 * loading, and onFirstVisible focuses the input and opens the keyboard. Every search goes through
 * viewModel.search, and only when the host is a SearchPageActivity; otherwise a tap does nothing.
 */
package app.search.model

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import app.search.SearchPageActivity
import app.common.ui.SearchHost
import app.common.ui.BaseViewBindingFragment
import app.common.ui.Dimens
import app.common.list.KeywordAdapter
import app.core.data.remote.model.state.Resource as HotwordsState
import app.common.service.ServiceHolder
import app.common.drawable.DividerDrawable
import app.databinding.LayoutSearchingBinding

class SearchFragment: BaseViewBindingFragment() {
    companion object {}

    val adapter = KeywordAdapter()
    /**
     * Scoped to the activity rather than this fragment, so anything asking that activity's
     * provider gets the same instance; lazy delays requireActivity until first use, when the
     * fragment is attached.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }
    override fun initLayout() {
        (binding as LayoutSearchingBinding).searchInput.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                // All three actions, hardware Enter included, click the search button so keyboard
                // and tap share one path; returning true consumes every action, even unlisted
                // ones.
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE-> {
                    (binding as LayoutSearchingBinding).searchButton.performClick()
                }
            }
            true
        }
        (binding as LayoutSearchingBinding).backButton.setOnClickListener { (activity as? SearchHost)?.onBackClicked() }
        (binding as LayoutSearchingBinding).searchButton.setOnClickListener {
            // The query is taken from the view model, not the input field, and trimmed: "  cat "
            // becomes "cat", while a blank or null query is dropped by takeIf.
            viewModel.searchHistory
                .value?.let {
                    it.trim()
                }
                .takeIf { !it.isNullOrEmpty() }
                ?.let {  (activity as? SearchPageActivity)?.let { it1 -> viewModel.search(
                    it.toString(), it1
                )
            } }
        }
        (binding as LayoutSearchingBinding).emptySearchButton.setOnClickListener {
            (activity as? SearchPageActivity)?.let { it1 -> viewModel.search("",
                it1)
            }
        }

        // Tapping a keyword chip searches that chip's query text directly, without touching the
        // input field.
        adapter.register(SearchQuery::class, SearchKeysAdapter({
            (activity as? SearchPageActivity)?.let { it1 -> viewModel.search(it.query,
                it1)  }
        }))

        (binding as LayoutSearchingBinding).keysList.let {
            // Row direction with wrapping places chips left to right and starts a new line when a
            // row is full.
            val layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW,
                FlexWrap.WRAP)
            it.layoutManager = layoutManager
            FlexboxItemDecoration(requireContext()).apply {
                val margin = Dimens.itemSpacing()
                // The gap between chips comes from DividerDrawable sized with Dimens.itemSpacing.
                setDrawable(
                    DividerDrawable(margin)
                )
                it.addItemDecoration(this)
            }
            // Lets items draw into the list's padding area while scrolling.
            it.clipToPadding = false
            it.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as LayoutSearchingBinding).setViewModel(viewModel)
        // Prefill the query from a shared value when one is set
        (ServiceHolder.getInstance().get(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 51)) as? CharSequence)
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                // Only a non-empty CharSequence overwrites the query; a null, empty or
                // non-CharSequence value leaves it unchanged.
                viewModel.searchHistory.setValue(it)
            }
        // Bound to viewLifecycleOwner so updates stop with the view; only Success replaces the
        // chips, and Loading or Error keep the current list.
        viewModel.hotwordsData.observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                is HotwordsState.Success -> {
                    adapter.oooo00o0(state.items)
                }
                is HotwordsState.Loading -> {

                }
                is HotwordsState.Error -> {

                }
            }
        })

        // Launched in viewModelScope, so loading outlives view recreation and is cancelled only
        // when the view model is cleared.
        viewModel.viewModelScope.launch {
            SearchLoadJob(viewModel).load()
        }
    }

    /**
     * Posting defers the caret, focus and keyboard work until the input is attached and laid out.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        (binding as LayoutSearchingBinding).searchInput.post {
            (binding as LayoutSearchingBinding).searchInput.text?.length.let {
                // Moves the caret to the end of prefilled text; with empty text the selection is
                // left alone.
                if ((it ?: 0) > 0) (binding as LayoutSearchingBinding).searchInput.setSelection(it ?: 0)
            }
            (binding as LayoutSearchingBinding).searchInput.requestFocus()
            ((binding as LayoutSearchingBinding).searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager).showSoftInput((binding as LayoutSearchingBinding).searchInput, 0)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Not attached to the container because the fragment framework adds the returned root
        // itself.
        return LayoutSearchingBinding.inflate(
            inflater,
            container, false
        )
    }
}
