package com.selberen.library_picker.wheelview.listener;

/**
 * Told when a wheel stops on an item after the user scrolled or tapped it.
 */
public interface OnItemSelectedListener {

    /**
     * Called through a posted runnable; index is the wheel's current item.
     */
    void onItemSelected(int index);
}
