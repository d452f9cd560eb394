/*
 * Wraps a vertical list of ScenePage rows in a view that is built while the base constructor runs.
 * createView inflates the layout, binds it, and attaches a MediaAdapter whose LandingGuideAdapter
 * reports row clicks through a listener holding this container. setData later swaps in the list
 * and redraws every row.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.multi.MediaAdapter
import app.cleanup.resources.Layout
import app.cleanup.resources.databinding.EventForwarder
import app.scenes.adapter2.LandingGuideAdapter
import app.scenes.landing.ScenePage
import app.scan.ui.RecommendItemClickListener
import common.binding.BindingInflater

class RecommendViewContainer(context: Context) : BaseViewContainer<List<ScenePage>>(context) {
    /**
     * No initializer, so the value set by createView during the base constructor is not
     * overwritten once this class's own initializers run.
     */
    private lateinit var adapter: MediaAdapter
    private lateinit var binding: EventForwarder

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(Layout.cleanup_tx_reconmend, null, false)
        // containerView must be set here because the binding on the next line reads it; the base
        // constructor then sets it again to the same view.
        setView(view)
        // Throws if the binding is null or is not an EventForwarder.
        binding = BindingInflater.inflate(containerView)!! as EventForwarder
        containerView.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val recyclerView = binding.recyclerView
        adapter = MediaAdapter().apply {
            register(ScenePage::class, LandingGuideAdapter().apply {
                onItemClickListener = RecommendItemClickListener(this@RecommendViewContainer)
            })
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@RecommendViewContainer.adapter
        }
        return containerView
    }

    /**
     * The cast does not check element types, so a List of other items only fails later, when rows
     * bind; a non-List throws at once. Each call replaces the whole list and redraws all rows.
     */
    fun setData(context: Context, data: Any) {
        val list = data as List<ScenePage>
        adapter.items = list
        adapter.notifyDataSetChanged()
    }


}
