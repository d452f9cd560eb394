package com.vellafen.sceneslib.entity

/** One step of the hotspot share page: its [title] and [state] (3 once done). */
data class ApShareItem(val state: Int, val title: String = "")
