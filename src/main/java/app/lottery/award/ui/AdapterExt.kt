package app.lottery.award.ui

import com.chad.library.adapter.base.BaseQuickAdapter

/** Registers child views of each row whose clicks go to the adapter's child-click listener. */
fun BaseQuickAdapter<*, *>.ooOooo(vararg viewIds: Int) = addChildClickViewIds(*viewIds)
