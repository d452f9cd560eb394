/*
 * Base for animators that follow a LifecycleOwner: construction registers an observer that pauses
 * on pause, resumes on resume and releases on destroy, then hands the state LiveData to the
 * callback. Subclasses publish AnimState values through getState() and implement the four abstract
 * operations.
 */
package app.anim.fly.tween

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import app.util.lifecycle.addObscureObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

abstract class LifecycleAnimator(
    owner: LifecycleOwner,
    callback: (MutableLiveData<AnimState>) -> Unit
) {
    protected var owner: LifecycleOwner

    /**
     * Created on first access through StateFactory, so every getState() call returns the same
     * instance.
     */
    private val stateFlow by lazy(StateFactory)

    /**
     * 动画暂停
     */
    abstract fun onPause()

    /**
     * 动画继续
     */
    abstract fun onResume()

    /**
     * 释放动画资源
     */
    abstract fun release()

    /**
     * 执行动画
     */
    abstract fun animate(view: View, animDuration: Long, vararg value: Float)

    init {
        this.owner = owner
        val lifecycle = owner.lifecycle
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {

            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
                this@LifecycleAnimator.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                this@LifecycleAnimator.onPause()
            }

            override fun onStop(owner: LifecycleOwner) {

            }

            override fun onDestroy(owner: LifecycleOwner) {
                this@LifecycleAnimator.release()
                // 移除以包装形式注册的生命周期观察者
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }
        }
        lifecycle?.addObscureObserver(observer)
        // Runs inside the superclass constructor, before subclass properties are initialised, so
        // the callback should only keep or observe the LiveData.
        callback(getState())
    }

    fun getState(): MutableLiveData<AnimState> {
        return stateFlow
    }

}
