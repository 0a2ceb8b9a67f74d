package com.selberen.library_picker.pickerview.adapter;

import com.selberen.library_picker.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items backed by a list; the list is read, not copied.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    /**
     * Held by reference, so changes to the caller's list show on the next read; getItem throws for
     * an index outside 0 to size-1.
     */
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
