/*
 * Exposes the four id'd views of the main_activity_main layout as final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component forwards to the one that takes a component, passing
 * DataBindingUtil's default component. Those overloads hand the layout id to ViewDataBinding's
 * inflateInternal or bind. Callers get instances only through these static methods, because the
 * constructor is protected.
 */
package com.selberen.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.BottomNavigationView;
import com.selberen.library_common.ui.view.NoScrollViewPager;
import com.selberen.module_main.R;

public abstract class MainActivityMainBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final BottomNavigationView mainBnv;
    public final FrameLayout mainCclBnv;
    public final NoScrollViewPager mainNsvp;
    /**
     * Only stores the views it is handed; the subclass finds them in the hierarchy and passes them
     * in, along with the count of observed local fields that the base class tracks.
     */
    protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, BottomNavigationView mainBnv, FrameLayout mainCclBnv, NoScrollViewPager mainNsvp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mainBnv = mainBnv;
        this.mainCclBnv = mainCclBnv;
        this.mainNsvp = mainNsvp;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root; with a null root there is
     * nothing to attach to and the layout's root params are not applied.
     */
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and detached, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
    }

    /**
     * view must be the root of an inflated main_activity_main layout, since the lookup is keyed on
     * that layout id.
     */
    public static MainActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding chosen by layout id, so the result is
        // cast to this type here.
        return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
    }
}
