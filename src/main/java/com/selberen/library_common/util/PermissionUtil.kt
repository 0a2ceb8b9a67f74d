/*
 * Declares a class whose companion object is empty, so it offers no functions.
 */
package com.selberen.library_common.util

class PermissionUtil {

    companion object {

    }

}
