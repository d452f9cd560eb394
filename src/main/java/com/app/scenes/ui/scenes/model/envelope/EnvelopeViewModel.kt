package com.app.scenes.ui.scenes.model.envelope

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model2.PrioritizedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetAddress

/**
 * State of the red-packet speed test page (EnvelopeTestFragment): the apps it checks ([listLiveData]; each
 * item's weight is its state, 1 checking and 2 done, its priority the delay in ms or -1 when it failed),
 * the share of checks done in % ([progressLiveData]), the checks still running ([progress]).
 */
class EnvelopeViewModel : ViewModel() {
    var isConnected = false
    var adReady = false
    var progress = 0
    var startTime = 0L
    val listLiveData = MutableLiveData<List<PrioritizedItem>>()
    val progressLiveData = MutableLiveData<Int>()

    /** Checks the app at [position] of [items]: the time its host (the item's value) takes to resolve. */
    fun updateAllDownloadState(items: MutableList<PrioritizedItem>, position: Int) {
        val item = items[position]
        item.weight = 1
        viewModelScope.launch {
            item.priority = withContext(Dispatchers.IO) { measureDelay(item.value) }
            item.weight = 2
            progress--
            listLiveData.value = items.toList()
            progressLiveData.value = items.count { it.weight == 2 } * 100 / items.size
        }
    }

    private fun measureDelay(host: String): Int = try {
        val begin = System.nanoTime()
        InetAddress.getByName(host)
        ((System.nanoTime() - begin) / 1_000_000).toInt()
    } catch (e: IOException) {
        -1
    }
}
