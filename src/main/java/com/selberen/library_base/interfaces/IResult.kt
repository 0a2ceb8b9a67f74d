/*
 * Generic result callback for any data type; overriding onError is optional.
 */
package com.selberen.library_base.interfaces

interface IResult<T> {
    fun onSuccess(data: T)
    fun onError(e: Throwable) {}
}
