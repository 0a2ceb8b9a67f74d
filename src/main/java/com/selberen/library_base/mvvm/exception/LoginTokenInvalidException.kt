/*
 * The text is kept in msg; Throwable's own message is left null.
 */
package com.selberen.library_base.mvvm.exception

class LoginTokenInvalidException(val msg: String) : Throwable()
