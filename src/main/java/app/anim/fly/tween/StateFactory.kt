/*
 * Lazy initialiser that yields a new, empty AnimState LiveData each time it is invoked.
 */
package app.anim.fly.tween

import androidx.lifecycle.MutableLiveData

object StateFactory: () -> MutableLiveData<AnimState> {
    override fun invoke(): MutableLiveData<AnimState> {
        return MutableLiveData()
    }
}
