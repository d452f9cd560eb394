/*
 * On click, opens a router destination, advances and saves the dialog's step counter, then closes
 * the dialog.
 */
package app.cleanup.albumguide

import android.view.View
import app.storage.counter.CounterStore
import com.alibaba.android.arouter.launcher.ARouter

class NavigateClickListener(val mBaseActivity: AlbumGuideDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance().build(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 126))
            .navigation()
        // The step is incremented before it is saved, so a step of 2 is stored as 3.
        mBaseActivity.step += 1
        CounterStore.instance.setCount(mBaseActivity.step)
        mBaseActivity.dismiss()
    }
}
