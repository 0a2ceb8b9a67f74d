/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks
 * the root view's tag against the expected "layout/<name>_0" string before it constructs the
 * matching binding. getLayoutId works in reverse, turning such a tag into a resource id, and
 * collectDependencies supplies two other libraries' mappers. Every lookup table is filled once in
 * a static initializer and only read afterwards.
 */
package com.selberen.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_home.databinding.HomeActivityWzzxBindingImpl;
import com.selberen.module_home.databinding.HomeActivityWzzxDetailBindingImpl;
import com.selberen.module_home.databinding.HomeFragDramaGridListBindingImpl;
import com.selberen.module_home.databinding.HomeFragmentHomeBindingImpl;
import com.selberen.module_home.databinding.HomeFragmentMoreFestivalBindingImpl;
import com.selberen.module_home.databinding.HomeItemTermsFestivalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 marks a
   * layout this module does not own.
   */
  private static final int LAYOUT_HOMEACTIVITYWZZX = 1;

  private static final int LAYOUT_HOMEACTIVITYWZZXDETAIL = 2;

  private static final int LAYOUT_HOMEFRAGDRAMAGRIDLIST = 3;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 4;

  private static final int LAYOUT_HOMEFRAGMENTMOREFESTIVAL = 5;

  private static final int LAYOUT_HOMEITEMTERMSFESTIVAL = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_wzzx, LAYOUT_HOMEACTIVITYWZZX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_wzzx_detail, LAYOUT_HOMEACTIVITYWZZXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_frag_drama_grid_list, LAYOUT_HOMEFRAGDRAMAGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_more_festival, LAYOUT_HOMEFRAGMENTMOREFESTIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_terms_festival, LAYOUT_HOMEITEMTERMSFESTIVAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.home_fragment_home gives 4, while an id from another module gives 0
    // and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYWZZX: {
          // Only the _0 tag is accepted for each layout, so any other tag on a known layout throws
          // rather than binding a class.
          if ("layout/home_activity_wzzx_0".equals(tag)) {
            return new HomeActivityWzzxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_wzzx is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYWZZXDETAIL: {
          if ("layout/home_activity_wzzx_detail_0".equals(tag)) {
            return new HomeActivityWzzxDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_wzzx_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGDRAMAGRIDLIST: {
          if ("layout/home_frag_drama_grid_list_0".equals(tag)) {
            return new HomeFragDramaGridListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_frag_drama_grid_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTMOREFESTIVAL: {
          if ("layout/home_fragment_more_festival_0".equals(tag)) {
            return new HomeFragmentMoreFestivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_more_festival is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTERMSFESTIVAL: {
          if ("layout/home_item_terms_festival_0".equals(tag)) {
            return new HomeItemTermsFestivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_terms_festival is invalid. Received: " + tag);
        }
      }
    }
    // Returning null means no binding was made here for this layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For known ids, this overload only checks that the first view carries a tag. It then returns
    // null, just as it does for unknown ids and empty arrays.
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
    if (tag == null) {
      return 0;
    }
    // The tag table lives in a nested class, so it is built on the first lookup, and unknown tags
    // map to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to a name, _all; any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the androidx base-adapters mapper and one other library's mapper, so layouts those
    // libraries own are resolved through the same lookup.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings checked in getDataBinder. A renamed layout must be changed
   * here, in getDataBinder and in INTERNAL_LAYOUT_ID_LOOKUP, or the two directions stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/home_activity_wzzx_0", R.layout.home_activity_wzzx);
      sKeys.put("layout/home_activity_wzzx_detail_0", R.layout.home_activity_wzzx_detail);
      sKeys.put("layout/home_frag_drama_grid_list_0", R.layout.home_frag_drama_grid_list);
      sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      sKeys.put("layout/home_fragment_more_festival_0", R.layout.home_fragment_more_festival);
      sKeys.put("layout/home_item_terms_festival_0", R.layout.home_item_terms_festival);
    }
  }
}
