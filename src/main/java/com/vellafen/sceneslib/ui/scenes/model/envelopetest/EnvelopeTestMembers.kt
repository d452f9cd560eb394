package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import androidx.lifecycle.MutableLiveData
import app.config.model2.PrioritizedItem
import app.config.model2.SceneItem
import app.network.receiver.NetworkData
import app.scenes.adloading.ScenesViewModel
import app.scenes.adapter2.SceneHostAdapter
import app.ui.base2.BaseRecyclerAdapter

/* Members the envelope test page reads under other names than they stand under. */

fun NetworkData.Companion.instance(): NetworkData = instance

/** Whether the scene's ad is shown. */
val ScenesViewModel.visibilityLiveData: MutableLiveData<Boolean>
    get() = adVisibility

fun ScenesViewModel.getSceneInfo(): SceneItem = getTaskState()

/** An app row's delay in ms (-1: not checked or failed): the item's priority, which the row shows. */
var PrioritizedItem.progress: Int
    get() = priority
    set(value) {
        priority = value
    }

/** An app row's state (1 checking, 2 done): the item's weight, which the row shows. */
var PrioritizedItem.status: Int
    get() = weight
    set(value) {
        weight = value
    }

/** The app list's row click listener, under the name the page sets it by. */
var SceneHostAdapter.listener: BaseRecyclerAdapter.OnItemClickListener<PrioritizedItem>?
    get() = onItemClickListener
    set(value) {
        onItemClickListener = value
    }
