package com.selberen.library_base.mvvm.exception

/**
 * 无数据异常/空
 */
class NoDataException : Throwable()
