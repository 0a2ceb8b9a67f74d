/*
 * Reads and writes single Int, Boolean and String values in a named private SharedPreferences
 * file, fetched from the application-wide context on each call. Setters write synchronously with
 * commit and return whether the write succeeded, blocking the calling thread until then. Getters
 * return a default when the key is absent.
 */
package com.selberen.library_common.helper

import android.annotation.SuppressLint
import android.content.Context
import com.selberen.library_common.LibraryCommon

class SharedPrefrenceHelper {

    companion object {

        @SuppressLint("ApplySharedPref")
        fun setInt(name: String, key: String, value: Int): Boolean {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putInt(key, value)
            return edit.commit()
        }

        /**
         * def is -1 unless given, so a stored -1 cannot be told apart from a missing key.
         */
        fun getInt(name: String, key: String, def: Int = -1): Int {
            return LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, def)
        }

        fun setBoolean(name: String, key: String, value: Boolean): Boolean {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putBoolean(key, value)
            return edit.commit()
        }

        fun getBoolean(name: String, key: String, defValue: Boolean = false): Boolean {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            return sp.getBoolean(key, defValue)
        }

        fun setString(name: String, key: String, value: String): Boolean {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putString(key, value)
            return edit.commit()
        }


        fun getString(name: String, key: String): String {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            // A missing key comes back as an empty string, never null.
            return sp.getString(key, "") ?: ""
        }
    }


}
