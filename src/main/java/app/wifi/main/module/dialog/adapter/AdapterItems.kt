package app.wifi.main.module.dialog.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** The items this adapter shows. */
fun MultiTypeAdapter.items(): List<Any> = items
