package com.selberen.library_base.mvvm.exception

/**
 * JSON解析异常
 */
class JsonParseException : Throwable()
