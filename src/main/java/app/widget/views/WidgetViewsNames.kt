package app.widget.views

import app.junk.permission.TrafficStatsUtil
import mmkv.store.MmkvStore

/** The size label of [bytes], [TrafficStatsUtil.getSizeLevelLabel]. */
fun TrafficStatsUtil.sizeLevelLabel(bytes: Long): String? = getSizeLevelLabel(bytes)

/** The shared store, [MmkvStore.instance]. */
fun MmkvStore.InstanceHolder.getInstance(): MmkvStore = instance
