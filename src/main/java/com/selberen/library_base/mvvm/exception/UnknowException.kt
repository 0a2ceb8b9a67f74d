package com.selberen.library_base.mvvm.exception

/**
 * 未知异常
 */
class UnknowException : Throwable()
