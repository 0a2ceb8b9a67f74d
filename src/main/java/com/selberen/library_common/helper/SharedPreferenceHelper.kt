/*
 * Reads and writes single typed values in named private SharedPreferences files, opening the file
 * by name from the library-wide context on every call. Each setter writes one key and commits
 * synchronously, then returns whether the commit succeeded. Each getter falls back to a default
 * when the key is absent.
 */
package com.selberen.library_common.helper

import android.content.Context
import android.content.SharedPreferences
import com.selberen.library_common.LibraryCommon

class SharedPreferenceHelper {
    companion object {
        fun setInt(name: String, key: String, value: Int): Boolean {
            // LibraryCommon.context must be initialised before any method here runs, since every
            // one of them reads it.
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor?.putInt(key, value)
            // commit() blocks until the write finishes, unlike apply(), so the returned Boolean
            // reflects the write's outcome.
            return editor.commit() == true
        }

        /**
         * The default is -1, so a stored -1 looks the same as a missing key unless the caller
         * passes another def.
         */
        fun getInt(name: String, key: String, def: Int = -1): Int {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            return sp.getInt(key, def)
        }

        fun setLong(name: String, key: String, value: Long): Boolean {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor?.putLong(key, value)
            return editor.commit() == true
        }

        fun getLong(name: String, key: String, def: Long = -1): Long {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            return sp.getLong(key, def)
        }

        fun setBoolean(name: String, key: String, value: Boolean): Boolean {
            val sp: SharedPreferences =
                LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sp.edit()
            editor?.putBoolean(key, value)
            return editor.commit() == true
        }

        fun getBoolean(name: String, key: String, defValue: Boolean = false): Boolean {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            return sp.getBoolean(key, defValue)
        }

        fun setString(name: String, key: String, value: String): Boolean {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sp.edit()
            editor?.putString(key, value)
            return editor.commit() == true
        }

        fun getString(name: String, key: String): String {
            val sp = LibraryCommon.context.getSharedPreferences(name, Context.MODE_PRIVATE)
            // A missing key or a stored null yields an empty string rather than null.
            return sp.getString(key, "") ?: ""
        }
    }
}
