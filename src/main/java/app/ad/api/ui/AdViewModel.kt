package app.ad.api.ui

import androidx.lifecycle.ViewModel

/** View model of the full-screen ad page; the page keeps no state of its own. */
class AdViewModel : ViewModel()
