/*
 * Integer codes that hasPermission passes to its block and that request branches on.
 */
package com.selberen.library_business.helper.permission

/**
 * 权限申请
 */
class PermissionResult {
    companion object{
        const val PERMISSION_ASK = 1
        const val PERMISSION_GRANTED = 2
        const val PERMISSION_FOREVER_DENY = 3
        const val PERMISSION_DENY = 3
    }
}
