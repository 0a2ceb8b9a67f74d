package com.selberen.library_base.mvvm.exception

/**
 * 没网络异常
 */
class NoNetworkException : Throwable()
