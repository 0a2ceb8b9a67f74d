package com.selberen.library_base.mvvm.exception

/**
 * 网络超时异常
 */
class TimeoutException : Throwable()
