package com.selberen.library_picker.wheelview.adapter;

/**
 * Items of a {@link com.selberen.library_picker.wheelview.view.WheelView}; each item is shown as
 * its toString().
 */
public interface WheelAdapter<T> {

    /**
     * Number of items.
     */
    int getItemsCount();

    /**
     * Item at a position from 0 to getItemsCount() - 1.
     */
    T getItem(int index);
}
