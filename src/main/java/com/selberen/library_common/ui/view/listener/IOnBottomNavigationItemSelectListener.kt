/*
 * Callbacks an item receives when it gains or loses selection.
 */
package com.selberen.library_common.ui.view.listener

interface IOnBottomNavigationItemSelectListener {
    fun onSelect()
    fun onUnSelect()
}
