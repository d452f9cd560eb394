package com.vellafen.openlib.ui.about

import about.feedback.OpenFeedRunnable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.xhyandroidkl.ywqctstech.R
import kotlinx.coroutines.CoroutineScope

/** About page: its feedback item opens the feedback page. */
class AboutFragment : Fragment() {

    /** Scope of work that lives as long as the page */
    val scope: CoroutineScope
        get() = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.about_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.feedback).setOnClickListener { OpenFeedRunnable(this).run() }
    }
}
