package com.vellafen.baselib.util

import android.content.res.Resources
import app.context.getResources2

/** The application's resources. */
fun appResources(): Resources = getResources2()
