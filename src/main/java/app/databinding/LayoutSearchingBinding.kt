/*
 * Holds the search page's views and, through setViewModel, keeps the input box and the model's
 * searchHistory in step both ways. A LiveData observer writes model changes into the box, and a
 * TextWatcher writes typing back into the model. Each side checks for equal text first, which
 * breaks the loop between them.
 */
package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.search.model.SearchViewModel
import com.xhyandroidkl.ywqctstech.R

/** Binding of layout_searching: the search box (its text two-way with the model's query), its buttons and the keyword list. */
class LayoutSearchingBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val backButton: View = root.findViewById(R.id.back_button)
    val searchInput: EditText = root.findViewById(R.id.search_input)
    val emptySearchButton: View = root.findViewById(R.id.empty_search_button)
    val searchButton: View = root.findViewById(R.id.search_button)
    val keysList: RecyclerView = root.findViewById(R.id.keys_list)

    private var viewModel: SearchViewModel? = null

    /** Binds the box's text to [model]'s query, both ways, while the page's view lives. */
    fun setViewModel(model: SearchViewModel) {
        viewModel = model
        // When no lifecycle owner is set on the root or its parents, neither direction is bound,
        // though the model is still stored.
        val owner = ViewTreeLifecycleOwner.get(root) ?: return
        // Skipping equal text keeps setText from firing the watcher again and from resetting the
        // cursor; for example, typing "ab" stores "ab", and the observer then sees equal text and
        // does nothing.
        model.searchHistory.observe(owner, Observer { text ->
            if (text?.toString() != searchInput.text?.toString()) searchInput.setText(text)
        })
        // Each call adds another observer and watcher, so calling setViewModel twice on one view
        // writes every change twice.
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString() != model.searchHistory.value?.toString()) model.searchHistory.value = s?.toString()
            }
        })
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutSearchingBinding =
            LayoutSearchingBinding(inflater.inflate(R.layout.layout_searching, parent, attachToParent))
    }
}
