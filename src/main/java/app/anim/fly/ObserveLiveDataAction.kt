/*
 * Bundles what one flight needs (host activity, image, start and end bounds, container, listener)
 * and, when given an animator's state LiveData, attaches a LiveDataObserver tied to the activity's
 * lifecycle.
 */
package app.anim.fly

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.anim.fly.FlyAnimator.FlyListener as AnimationCallback
import app.anim.fly.FlyAnimator.Bounds as ViewBounds
import app.anim.fly.tween.AnimState
import androidx.appcompat.app.AppCompatActivity

class ObserveLiveDataAction(
    val binding: AppCompatActivity,
    val listener: AnimationCallback?,
    val imageView: ImageView,
    val startPoint: ViewBounds,
    val endPoint: ViewBounds,
    val container: ViewGroup,
    animDuration: Long
) : (MutableLiveData<AnimState>) -> Unit {
    override fun invoke(state: MutableLiveData<AnimState>) {
        state.observe(binding, LiveDataObserver(this))
    }
}
