/*
 * Declares two callbacks with no arguments and no return value, one named for selection and one
 * for deselection.
 */
package com.selberen.library_common.ui.view

interface IOnBottomNavigationItemSelectListener {
    fun onSelect()
    fun onUnSelect()
}
