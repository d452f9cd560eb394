package com.cleaner.media.ui

import androidx.viewpager.widget.ViewPager
import com.vellafen.module.cyleLor.VideoCleanFragment

/** The video page's pager listener; a page change needs no step of its own (the tabs re-sort through their views). */
class AppState(val fragment: VideoCleanFragment) : ViewPager.SimpleOnPageChangeListener()
