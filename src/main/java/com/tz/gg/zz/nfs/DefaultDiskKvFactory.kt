/*
 * Holds two lazy holders, one building an AuthClient and one building a FileDiskKv from the given
 * context.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import ads.ui.templates.AuthClient
import app.core.common.data.kv.RouteService

class DefaultDiskKvFactory(private val context: Context) : RouteService() {
    val kvLazy = lazy { AuthClient() }

    val diskKv = lazy { FileDiskKv(context) }
}
