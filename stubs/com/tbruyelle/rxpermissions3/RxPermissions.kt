/*
 * Stand-in for RxPermissions 0.12 (com.github.tbruyelle:rxpermissions, served by JitPack only, not
 * by Maven Central): requests runtime permissions of a FragmentActivity through a headless fragment
 * and emits one Permission per requested name. Only what the app calls: the activity constructor,
 * requestEach and request.
 */
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RxPermissions(activity: FragmentActivity) {

    private val fragment: RxPermissionsFragment = findOrAdd(activity.supportFragmentManager)

    /** Requests [permissions] (those already granted are reported at once) and emits each result. */
    fun requestEach(vararg permissions: String): Observable<Permission> {
        require(permissions.isNotEmpty()) { "RxPermissions.request/requestEach requires at least one input permission" }
        val results = ArrayList<Observable<Permission>>(permissions.size)
        val toRequest = ArrayList<String>()
        for (permission in permissions) {
            if (fragment.isGranted(permission)) {
                results.add(Observable.just(Permission(permission, true)))
            } else {
                val subject = fragment.subjects.getOrPut(permission) { PublishSubject.create() }
                results.add(subject)
                toRequest.add(permission)
            }
        }
        if (toRequest.isNotEmpty()) {
            fragment.request(toRequest.toTypedArray())
        }
        return Observable.concat(Observable.fromIterable(results))
    }

    /** Requests [permissions] and emits once: whether all of them were granted. */
    fun request(vararg permissions: String?): Observable<Boolean> =
        requestEach(*permissions.map { it!! }.toTypedArray()).buffer(permissions.size).map { all -> all.all { it.granted } }

    private fun findOrAdd(manager: FragmentManager): RxPermissionsFragment {
        val found = manager.findFragmentByTag(TAG) as RxPermissionsFragment?
        if (found != null) {
            return found
        }
        val created = RxPermissionsFragment()
        manager.beginTransaction().add(created, TAG).commitNow()
        return created
    }

    /** The headless fragment that asks the system and hands the answers to the waiting subjects. */
    class RxPermissionsFragment : Fragment() {
        val subjects = HashMap<String, PublishSubject<Permission>>()

        init {
            @Suppress("DEPRECATION")
            retainInstance = true
        }

        fun isGranted(permission: String): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                requireActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

        fun request(permissions: Array<String>) {
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) {
                return
            }
            for (i in permissions.indices) {
                val subject = subjects.remove(permissions[i]) ?: continue
                val granted = i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED
                @Suppress("DEPRECATION")
                subject.onNext(Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])))
                subject.onComplete()
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
