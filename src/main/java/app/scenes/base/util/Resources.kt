package app.scenes.base.util

import android.content.res.Resources
import app.context.getResources2 as applicationResources

/** The application's resources. */
fun getResources2(): Resources = applicationResources()
