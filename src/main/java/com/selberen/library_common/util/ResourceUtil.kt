/*
 * Reads an int constant from a class through reflection, looking up the field by its name.
 */
package com.selberen.library_common.util

class ResourceUtil {

    companion object {

        @JvmStatic
        fun getResId(
            variableName: String?,
            c: Class<*>
        ): Int {
            return try {
                // For a static field, getInt ignores the object it is passed; a missing or
                // non-static field, or any other exception, gives -1.
                val idField = c.getDeclaredField(variableName)
                idField.getInt(idField)
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }

    }

}
