package com.cleaner.media.ui

/** The image clean-up page ([media.clean.ui.CyleLorFragment2]), also reached under this name. */
typealias CleanDialogFragment = media.clean.ui.CyleLorFragment2
