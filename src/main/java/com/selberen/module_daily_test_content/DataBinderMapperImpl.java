/*
 * Maps this module's three data-bound layouts to their binding classes for the data binding
 * library. getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the same layout and
 * constructs the matching binding, while a layout not listed returns null. getLayoutId maps a tag
 * string back to a resource id, and collectDependencies names the mappers of the libraries this
 * module builds on.
 */
package com.selberen.module_daily_test_content;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_daily_test_content.databinding.DtcActivityMryyBindingImpl;
import com.selberen.module_daily_test_content.databinding.DtcFragDailyTestListBindingImpl;
import com.selberen.module_daily_test_content.databinding.DtcFragMryyListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * lookups below treat as a layout from elsewhere.
   */
  private static final int LAYOUT_DTCACTIVITYMRYY = 1;

  private static final int LAYOUT_DTCFRAGDAILYTESTLIST = 2;

  private static final int LAYOUT_DTCFRAGMRYYLIST = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dtc_activity_mryy, LAYOUT_DTCACTIVITYMRYY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dtc_frag_daily_test_list, LAYOUT_DTCFRAGDAILYTESTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dtc_frag_mryy_list, LAYOUT_DTCFRAGMRYYLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dtc_frag_mryy_list gives 3 and reaches the third case, while an id from
    // elsewhere gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root counts as an error rather than a miss, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DTCACTIVITYMRYY: {
          // The tag must equal this literal exactly. Any other value for this layout throws with
          // the received tag in the message.
          if ("layout/dtc_activity_mryy_0".equals(tag)) {
            return new DtcActivityMryyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtc_activity_mryy is invalid. Received: " + tag);
        }
        case  LAYOUT_DTCFRAGDAILYTESTLIST: {
          if ("layout/dtc_frag_daily_test_list_0".equals(tag)) {
            return new DtcFragDailyTestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtc_frag_daily_test_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DTCFRAGMRYYLIST: {
          if ("layout/dtc_frag_mryy_list_0".equals(tag)) {
            return new DtcFragMryyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtc_frag_mryy_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before the first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout whose first view is tagged, the method ends
      // at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper for the library's base adapters comes first, then the one from com.chad.library;
    // the capacity of 2 matches these two.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Keys must equal the tag strings tested in getDataBinder, or getLayoutId returns 0 for a
      // tag that getDataBinder accepts.
      sKeys.put("layout/dtc_activity_mryy_0", R.layout.dtc_activity_mryy);
      sKeys.put("layout/dtc_frag_daily_test_list_0", R.layout.dtc_frag_daily_test_list);
      sKeys.put("layout/dtc_frag_mryy_list_0", R.layout.dtc_frag_mryy_list);
    }
  }
}
