package app.res.color

import com.xhyandroidkl.ywqctstech.R

/** View ids of the loading dialog layout. */
object AdController {
    const val loading_text_tv = R.id.loading_text_tv
}

/** Style of the loading dialog. */
object ProgressObserver {
    const val BaseLoadingDialog = R.style.BaseLoadingDialog
}

/** Layout of the loading dialog. */
object ToastResources {
    const val base_progress_loading = R.layout.base_progress_loading
}

/** Attributes of QueueTextView: colour, text, size and style of its first, second and end texts. */
object BaseAdAdapter {
    @JvmField
    val QueueTextView: IntArray = R.styleable.QueueTextView
    const val QueueTextView_first_textColor = R.styleable.QueueTextView_first_textColor
    const val QueueTextView_first_text = R.styleable.QueueTextView_first_text
    const val QueueTextView_first_textSize = R.styleable.QueueTextView_first_textSize
    const val QueueTextView_first_textStyle = R.styleable.QueueTextView_first_textStyle
    const val QueueTextView_second_textColor = R.styleable.QueueTextView_second_textColor
    const val QueueTextView_second_text = R.styleable.QueueTextView_second_text
    const val QueueTextView_second_textSize = R.styleable.QueueTextView_second_textSize
    const val QueueTextView_second_textStyle = R.styleable.QueueTextView_second_textStyle
    const val QueueTextView_end_textColor = R.styleable.QueueTextView_end_textColor
    const val QueueTextView_end_text = R.styleable.QueueTextView_end_text
    const val QueueTextView_end_textSize = R.styleable.QueueTextView_end_textSize
    const val QueueTextView_end_textStyle = R.styleable.QueueTextView_end_textStyle
}
