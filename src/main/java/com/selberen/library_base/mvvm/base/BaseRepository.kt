/*
 * Turns a caller's emitter block into an RxJava Observable for repository subclasses, running the
 * block once per subscription and sending any Exception it throws to onError instead of letting it
 * escape. The network variant checks connectivity at each subscription and, when NetworkUtil
 * reports none, fails with NoNetworkException without running the block.
 */
package com.selberen.library_base.mvvm.base

import com.selberen.library_base.mvvm.exception.NoNetworkException
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.NetworkUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

abstract class BaseRepository {

    /**
     * 创建通用可观察对象。
     * 如果执行体内抛出异常，则会捕获异常并调用 `onError`。
     */
    protected fun <T> createObservable(block: ObservableEmitter<T>.() -> Unit): Observable<T> {
        return Observable.create { emitter ->
            try {
                // The block itself must call onNext and onComplete; nothing here completes the
                // stream.
                block(emitter)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * 创建带网络可用性检查的可观察对象。
     * 如果网络不可用，则直接向下游分发 [NoNetworkException]。
     * 如果执行体内抛出异常，则会捕获异常并调用 `onError`。
     */
    protected fun <T> createNetworkObservable(block: ObservableEmitter<T>.() -> Unit): Observable<T> {
        return Observable.create { emitter ->
            if (!NetworkUtil.isNetworkAvailable(LibraryCommon.getContext())) {
                emitter.onError(NoNetworkException())
            } else {
                try {
                    block(emitter)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }
}
