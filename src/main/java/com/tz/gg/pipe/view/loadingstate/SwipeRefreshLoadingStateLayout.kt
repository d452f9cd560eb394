/*
 * Extends SwipeRefreshLayout with an empty-state view and an error-state view, each inflated from
 * a styleable layout, with optional icon and text overrides, and routes clicks on them to an
 * OnReloadingListener. onMeasure and onLayout run the superclass pass first, then re-measure and
 * re-place only those two views, centring them horizontally just below the top padding. Every
 * setRefreshing call hides both state views, except during onRestoreInstanceState. The two views
 * are inflated here but not added as children, so the measure and layout code touches them only
 * after they are attached.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ui.view.ext.visibility.gone
import app.pipe.res.R
import z.hol.loadingstate.LoadingStateLayout

/**
 * SwipeRefreshLayout that also holds an empty view and an error view.
 */
class SwipeRefreshLoadingStateLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Set in init before any listener, measure or layout code can read them; the vars may later be
     * replaced with other holders.
     */
    var emptyView: StateHolder
    var errorView: StateHolder

    /**
     * While null, clicks on either state view do nothing because of the safe calls.
     */
    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null

    /**
     * Compares the clicked view against the current holders; if both holders ever share one view,
     * only the empty branch runs.
     */
    private val reloadClickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            emptyView.view -> {
                onReloadingListener?.onReloadEmpty()
            }
            errorView.view -> {
                onReloadingListener?.onReloadError()
            }
        }
    }

    init {
        // Values come from the XML attributes first, then the theme's loadingStateStyle; both
        // layouts default to the same resource but are inflated separately, so each holder gets
        // its own instance.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLoadingStateLayout, R.attr.loadingStateStyle, 0)
        val emptyLayoutId = array.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout, R.layout.sls__layout_state_view)
        val errorLayoutId = array.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout, R.layout.sls__layout_state_view)

        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, the view gets layout params generated by this layout, which are
        // this class's LayoutParams, yet it is not added as a child.
        emptyView = StateHolder(inflater.inflate(emptyLayoutId, this, false))
        errorView = StateHolder(inflater.inflate(errorLayoutId, this, false))

        emptyView.view.setOnClickListener(reloadClickListener)
        errorView.view.setOnClickListener(reloadClickListener)

        // An id of 0 means the attribute is absent, so the layout's own icon stays; the ImageView
        // is null when the layout has no android.R.id.icon.
        array.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0).let { res ->
            if (res != 0) {
                emptyView.imageView?.setImageResource(res)
            }
        }

        // Null or empty text keeps whatever text the inflated layout already shows.
        array.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText).let { text ->
            if (!text.isNullOrEmpty()) {
                emptyView.textView?.text = text
            }
        }

        array.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0).let { res ->
            if (res != 0) {
                errorView.imageView?.setImageResource(res)
            }
        }

        array.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText).let { text ->
            if (!text.isNullOrEmpty()) {
                errorView.textView?.text = text
            }
        }

        // The TypedArray must be recycled only after the last attribute read.
        array.recycle()

        // Keeps this view out of both its own and its parent's save dispatch.
        isSaveEnabled = false
        isSaveFromParentEnabled = false

        updateVisibility()
    }

    override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
        // onLayout casts state views' params to this class to read margins, so only this type
        // counts as valid.
        return layoutParams != null && layoutParams is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Foreign params are wrapped by MarginLayoutParams' copy constructor, which keeps width and
     * height with zero margins.
     */
    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (!checkLayoutParams(layoutParams)) {
            LayoutParams(layoutParams)
        } else {
            layoutParams
        }
    }

    /**
     * Example: a 1080 px wide layout and a 600 px child give (1080 - 600) / 2 = 240 px plus
     * leftMargin; a child at least as wide as the layout gets offset 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val targetWidth = measuredWidth
        val targetHeight = measuredHeight
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.view || child == errorView.view) {
                val layoutParams = child.layoutParams as LayoutParams
                val width = child.measuredWidth
                val height = child.measuredHeight

                // center the state view horizontally
                var right = 0
                val widthUsed = targetWidth - width
                if (widthUsed > 0) {
                    right = widthUsed / 2
                }

                child.layout(
                        right + layoutParams.leftMargin,
                        paddingTop + layoutParams.topMargin,
                        right + layoutParams.leftMargin + width,
                        paddingTop + layoutParams.topMargin + height
                )
            }
        }
    }

    /**
     * MATCH_PARENT gets EXACTLY the content box, any other size gets AT_MOST it; for example, 1080
     * px wide with 24 px side padding gives 1032 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.view || child == errorView.view) {
                val layoutParams = child.layoutParams

                val widthMeasureModel = when (layoutParams.width) {
                    ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.EXACTLY
                    else -> MeasureSpec.AT_MOST
                }

                val heightMeasureModel = when (layoutParams.height) {
                    ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.EXACTLY
                    else -> MeasureSpec.AT_MOST
                }

                child.measure(
                        MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, widthMeasureModel),
                        MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, heightMeasureModel)
                )
            }
        }
    }

    private var restoringState = false
    /**
     * The flag stops setRefreshing calls made during restoration from hiding the state views, and
     * the refreshing value read before super is written back afterwards.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        val shouldBeRefreshing = isRefreshing
        super.onRestoreInstanceState(state)
        isRefreshing = shouldBeRefreshing
        restoringState = false
    }

    private fun updateVisibility() {
        emptyView.view.gone()
        errorView.view.gone()
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!restoringState) {
            updateVisibility()
        }
    }

    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    /**
     * Looks up android.R.id.text1 and android.R.id.icon once; either stays null when the layout
     * lacks that id.
     */
    class StateHolder(val view: View) {

        var textView: TextView? = null
        var imageView: ImageView? = null

        init {
            textView = view.findViewById(android.R.id.text1)
            imageView = view.findViewById(android.R.id.icon)
        }
    }
}
