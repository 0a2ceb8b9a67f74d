/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id is
 * turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is checked
 * against the expected string, and the matching Impl is built. getLayoutId goes the other way,
 * from tag to resource id, and convertBrIdToString turns variable ids into names.
 * collectDependencies returns the base adapters' mapper and a library package's mapper, so their
 * layouts resolve as well.
 */
package com.selberen.module_splash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_splash.databinding.SplashActivitySplashBindingImpl;
import com.selberen.module_splash.databinding.SplashActivityTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SPLASHACTIVITYSPLASH = 1;

  private static final int LAYOUT_SPLASHACTIVITYTEST = 2;

  /**
   * Maps resource id to local code. SparseIntArray.get returns 0 for ids it does not hold, so no
   * code is 0 and 0 means the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity_splash, LAYOUT_SPLASHACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity_test, LAYOUT_SPLASHACTIVITYTEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 skips the switch, and the method then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SPLASHACTIVITYSPLASH: {
          // The tag must match exactly. For example, a root tagged layout/splash_activity_splash_0
          // yields SplashActivitySplashBindingImpl, and any other tag throws.
          if ("layout/splash_activity_splash_0".equals(tag)) {
            return new SplashActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITYTEST: {
          if ("layout/splash_activity_test_0".equals(tag)) {
            return new SplashActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity_test is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for every input, and throws only when the first view of a known layout has no
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class is initialised on first access, so this table is filled only when a name is
   * first requested.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/splash_activity_splash_0", R.layout.splash_activity_splash);
      sKeys.put("layout/splash_activity_test_0", R.layout.splash_activity_test);
    }
  }
}
