package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface H5Play : IProvider {

    /**
     * 判断是否可以播放H5
     */
    fun isAvailable(context: Context): Boolean

    /** Opens the H5 page (the menu's phone entry). */
    fun anchorPosition(context: Context)
}
