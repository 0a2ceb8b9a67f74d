/*
 * Lifecycle observer with empty default hooks, called on ON_START for foreground and ON_STOP for
 * background, for implementers to override.
 */
package com.selberen.library_base.interfaces

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface IAppLifecycle : LifecycleObserver {
    /**
     * 切换前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeGround() {

    }

    /**
     * 切换后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackGround() {

    }
}
