/*
 * Maps layout resource ids to data-binding classes for five memo layouts. getDataBinder turns a
 * resource id into a local code from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root view's tag reads "layout/<name>_0", then builds the matching binding. getLayoutId runs the
 * other way, from tag string to resource id, and convertBrIdToString names BR ids. The lookup
 * tables are static and filled in static initializers, so every instance shares them;
 * collectDependencies adds the mappers of two libraries alongside this one.
 */
package com.selberen.module_memo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_memo.databinding.MemoActivityFlyFlowerLanternBindingImpl;
import com.selberen.module_memo.databinding.MemoActivityMemoEditBindingImpl;
import com.selberen.module_memo.databinding.MemoActivityMryyBindingImpl;
import com.selberen.module_memo.databinding.MemoActivityQmyBindingImpl;
import com.selberen.module_memo.databinding.MemoFragToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MEMOACTIVITYFLYFLOWERLANTERN = 1;

  private static final int LAYOUT_MEMOACTIVITYMEMOEDIT = 2;

  private static final int LAYOUT_MEMOACTIVITYMRYY = 3;

  private static final int LAYOUT_MEMOACTIVITYQMY = 4;

  private static final int LAYOUT_MEMOFRAGTOOLS = 5;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local codes start at 1 and a result of
   * 0 means the layout is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memo_activity_fly_flower_lantern, LAYOUT_MEMOACTIVITYFLYFLOWERLANTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memo_activity_memo_edit, LAYOUT_MEMOACTIVITYMEMOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memo_activity_mryy, LAYOUT_MEMOACTIVITYMRYY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memo_activity_qmy, LAYOUT_MEMOACTIVITYQMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.memo_frag_tools, LAYOUT_MEMOFRAGTOOLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table gives 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEMOACTIVITYFLYFLOWERLANTERN: {
          // Only the "_0" tag is accepted; any other tag for this layout, e.g. one from a
          // different layout file, throws IllegalArgumentException.
          if ("layout/memo_activity_fly_flower_lantern_0".equals(tag)) {
            return new MemoActivityFlyFlowerLanternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for memo_activity_fly_flower_lantern is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMOACTIVITYMEMOEDIT: {
          if ("layout/memo_activity_memo_edit_0".equals(tag)) {
            return new MemoActivityMemoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for memo_activity_memo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMOACTIVITYMRYY: {
          if ("layout/memo_activity_mryy_0".equals(tag)) {
            return new MemoActivityMryyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for memo_activity_mryy is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMOACTIVITYQMY: {
          if ("layout/memo_activity_qmy_0".equals(tag)) {
            return new MemoActivityQmyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for memo_activity_qmy is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMOFRAGTOOLS: {
          if ("layout/memo_frag_tools_0".equals(tag)) {
            return new MemoFragToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for memo_frag_tools is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; e.g. "layout/memo_frag_tools_0" gives
    // R.layout.memo_frag_tools.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so any id but 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is sized for exactly these two mappers.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built on first access rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings checked in getDataBinder, or getLayoutId and getDataBinder
     * disagree on which layouts exist.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/memo_activity_fly_flower_lantern_0", R.layout.memo_activity_fly_flower_lantern);
      sKeys.put("layout/memo_activity_memo_edit_0", R.layout.memo_activity_memo_edit);
      sKeys.put("layout/memo_activity_mryy_0", R.layout.memo_activity_mryy);
      sKeys.put("layout/memo_activity_qmy_0", R.layout.memo_activity_qmy);
      sKeys.put("layout/memo_frag_tools_0", R.layout.memo_frag_tools);
    }
  }
}
