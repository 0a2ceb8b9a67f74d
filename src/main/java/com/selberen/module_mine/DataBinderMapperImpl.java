/*
 * Maps this module's layout resource ids to their binding classes. A resource id is first turned
 * into a local constant from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. A result of 0 means the
 * layout is not one of the five, and null is returned. For a known layout, the root view's tag
 * must equal the matching "layout/<name>_0" string before the binding is built. getLayoutId maps a
 * tag back to a resource id, convertBrIdToString maps a variable id to its name, and
 * collectDependencies returns two more mappers.
 */
package com.selberen.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_mine.databinding.MineActivityDailyTaskBindingImpl;
import com.selberen.module_mine.databinding.MineActivitySettingBindingImpl;
import com.selberen.module_mine.databinding.MineActivityShengliqiBindingImpl;
import com.selberen.module_mine.databinding.MineActivityYszsBindingImpl;
import com.selberen.module_mine.databinding.MineFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean "not a layout of this module".
   */
  private static final int LAYOUT_MINEACTIVITYDAILYTASK = 1;

  private static final int LAYOUT_MINEACTIVITYSETTING = 2;

  private static final int LAYOUT_MINEACTIVITYSHENGLIQI = 3;

  private static final int LAYOUT_MINEACTIVITYYSZS = 4;

  private static final int LAYOUT_MINEFRAGMENTMINE = 5;

  /**
   * Initial capacity 5 matches the five layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_daily_task, LAYOUT_MINEACTIVITYDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_shengliqi, LAYOUT_MINEACTIVITYSHENGLIQI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_yszs, LAYOUT_MINEACTIVITYYSZS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.mine_activity_setting gives 2, while a resource id not put in above
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error and throws, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYDAILYTASK: {
          // The tag must match exactly, including the "_0" suffix; any other tag throws
          // IllegalArgumentException naming the tag that was received.
          if ("layout/mine_activity_daily_task_0".equals(tag)) {
            return new MineActivityDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSHENGLIQI: {
          if ("layout/mine_activity_shengliqi_0".equals(tag)) {
            return new MineActivityShengliqiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_shengliqi is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYYSZS: {
          if ("layout/mine_activity_yszs_0".equals(tag)) {
            return new MineActivityYszsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_yszs is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tag still reaches the final null; the
      // only way out other than null is the exception for a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/mine_fragment_mine_0" gives R.layout.mine_fragment_mine; any tag not
    // listed gives null, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"); any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two mappers are returned in this order: the base adapters mapper first, then the one
    // from com.chad.library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only when sKeys is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; the keys must match the tag strings
   * checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/mine_activity_daily_task_0", R.layout.mine_activity_daily_task);
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_shengliqi_0", R.layout.mine_activity_shengliqi);
      sKeys.put("layout/mine_activity_yszs_0", R.layout.mine_activity_yszs);
      sKeys.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
    }
  }
}
