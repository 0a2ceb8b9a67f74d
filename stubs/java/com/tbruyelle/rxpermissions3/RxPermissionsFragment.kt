/*
 * Stand-in for the headless fragment of RxPermissions 3 (com.github.tbruyelle:rxpermissions,
 * served only from JitPack): it issues the permission requests so that the results come back to
 * it and not to the host activity.
 */
package com.tbruyelle.rxpermissions3

import androidx.fragment.app.Fragment

/**
 * View-less fragment that runs permission requests and hands each result to its callback.
 */
class RxPermissionsFragment : Fragment() {

    private val pending = HashMap<Int, (IntArray) -> Unit>()

    private var nextRequestCode = 1

    /**
     * Opens the system permission dialog; [onResult] gets one grant result per permission.
     */
    @Suppress("DEPRECATION")
    fun request(permissions: Array<String>, onResult: (IntArray) -> Unit) {
        // Each call gets its own request code here; RxPermissions uses one fixed code and matches
        // results by permission name.
        val requestCode = nextRequestCode++
        pending[requestCode] = onResult
        requestPermissions(permissions, requestCode)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pending.remove(requestCode)?.invoke(grantResults)
    }

    companion object {
        const val TAG = "RxPermissionsFragment"
    }
}
