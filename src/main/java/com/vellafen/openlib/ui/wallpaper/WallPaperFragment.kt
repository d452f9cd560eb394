package com.vellafen.openlib.ui.wallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.wallpaper.coroutine.setWallpaper
import com.xhyandroidkl.ywqctstech.R
import kotlinx.coroutines.launch

/** Wallpaper page: its button sets the wallpaper; once it is ready the page says so. */
class WallPaperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wallpaper_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.set_wallpaper).setOnClickListener {
            lifecycleScope.launch { setWallpaper(this@WallPaperFragment) }
        }
    }

    /** Shows that the wallpaper is ready. */
    fun onWallpaperReady() {
        view?.findViewById<View>(R.id.wallpaper_ready)?.visibility = View.VISIBLE
    }
}
