package com.app.base.ext

import android.content.res.Resources
import app.context.AppContext

/** The application's resources. */
fun getAppResources(): Resources = AppContext.getContext().resources
