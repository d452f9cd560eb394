package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxRecyclerView(context: Context) : RecyclerView(context, null, 0) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // 1 表示大小模式，表示子 View 可以根据需求确定它自己的大小，不受限制；  MeasureSpec.AT_MOST; 子 View 自行调整大小，但必须小于父 View 指定的大小；  MeasureSpec.EXACTLY; 父 View 已经确定了子 View 的大小
        val sizeModel = View.MeasureSpec.AT_MOST
        // 2 测量规格的尺寸只占低 30 位，取其最大值
        val scale = 2
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr scale, sizeModel)
        super.onMeasure(
            widthSpec,
            heightMeasureSpec
        )
    }
}
