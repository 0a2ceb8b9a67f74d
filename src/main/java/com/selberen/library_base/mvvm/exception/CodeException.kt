package com.selberen.library_base.mvvm.exception

/**
 * A backend answer whose code means failure. code and msg are kept as they came; like
 * LoginTokenInvalidException, the Throwable message stays null.
 */
class CodeException(val code: Int, val msg: String) : Throwable()
