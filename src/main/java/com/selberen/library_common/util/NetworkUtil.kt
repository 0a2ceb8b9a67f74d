/*
 * Reports whether the device's active network offers internet capability, using
 * NetworkCapabilities on API 23 and later and the older NetworkInfo connected state below that.
 */
package com.selberen.library_common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkUtil {
  companion object {

    fun isNetworkAvailable(context: Context?): Boolean {
      // A null context is reported as connected rather than offline.
      if (context == null) return true
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network the capabilities are null, giving false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      } else {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
      }
    }

  }
}
