/*
 * Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, served only from JitPack): asks
 * for runtime permissions through the Activity's own permission API, by way of a headless
 * fragment, and reports the answers as RxJava 3 Observables (io.reactivex.rxjava3:rxjava).
 */
package com.tbruyelle.rxpermissions3

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/**
 * Permission checks and requests for one activity, or for one fragment (whose child fragment
 * manager then hosts the request).
 */
class RxPermissions private constructor(
    private val activity: () -> FragmentActivity,
    private val fragmentManager: () -> FragmentManager,
) {

    constructor(activity: FragmentActivity) : this(
        { activity },
        { activity.supportFragmentManager },
    )

    constructor(fragment: Fragment) : this(
        { fragment.requireActivity() },
        { fragment.childFragmentManager },
    )

    /**
     * Whether the app holds [permission] right now.
     */
    fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity(), permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * On subscription asks the user for those [permissions] not held yet (the system dialog) and
     * emits once: true when all of them end up granted. Emits true at once when all are held.
     */
    fun request(vararg permissions: String): Observable<Boolean> {
        return Observable.create { emitter ->
            val missing = permissions.filterNot { isGranted(it) }
            if (missing.isEmpty()) {
                emitter.onNext(true)
                emitter.onComplete()
                return@create
            }
            permissionsFragment().request(missing.toTypedArray()) { grantResults ->
                // No results at all means the request was cancelled.
                emitter.onNext(
                    grantResults.isNotEmpty() &&
                            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                )
                emitter.onComplete()
            }
        }
    }

    /**
     * Emits once whether the system advises explaining every one of [permissions] before asking
     * again; that is only the case after an earlier denial without "don't ask again".
     */
    fun shouldShowRequestPermissionRationale(
        activity: Activity,
        vararg permissions: String,
    ): Observable<Boolean> {
        return Observable.just(permissions.all { activity.shouldShowRequestPermissionRationale(it) })
    }

    /**
     * The headless fragment that receives the results, added the first time it is needed.
     */
    private fun permissionsFragment(): RxPermissionsFragment {
        val manager = fragmentManager()
        val existing = manager.findFragmentByTag(RxPermissionsFragment.TAG)
        if (existing != null) {
            return existing as RxPermissionsFragment
        }
        val fragment = RxPermissionsFragment()
        manager.beginTransaction().add(fragment, RxPermissionsFragment.TAG).commitNow()
        return fragment
    }
}
