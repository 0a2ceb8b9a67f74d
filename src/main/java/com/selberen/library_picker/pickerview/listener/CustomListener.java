package com.selberen.library_picker.pickerview.listener;

import android.view.View;

/**
 * Called once with the picker's custom layout after it was inflated, to bind its own views.
 */
public interface CustomListener {

    /**
     * The picker's own views in layoutRes are looked up through v.
     */
    void customLayout(View v);
}
