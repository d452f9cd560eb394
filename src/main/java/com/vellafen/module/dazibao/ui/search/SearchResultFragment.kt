package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.xhyandroidkl.ywqctstech.R

/** The search page's result page: shows the query the search model put in its arguments. */
class SearchResultFragment : Fragment() {

    /** The query, under the argument key the search model writes it with. */
    val query: String?
        get() = arguments?.getString(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 216))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.search_result, container, false)
        view.findViewById<TextView>(R.id.result_query).text = query
        return view
    }
}
