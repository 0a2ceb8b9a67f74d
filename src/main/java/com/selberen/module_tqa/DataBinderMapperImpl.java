/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP; the view's tag is then
 * checked against the expected string before the binding is built. getLayoutId does the reverse
 * lookup from tag to resource id. collectDependencies returns the base-adapters mapper and the
 * com.chad.library mapper as further mappers.
 */
package com.selberen.module_tqa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_tqa.databinding.TqaActivityDailyTestBindingImpl;
import com.selberen.module_tqa.databinding.TqaActivityMbtiTestInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TQAACTIVITYDAILYTEST = 1;

  private static final int LAYOUT_TQAACTIVITYMBTITESTINFO = 2;

  /**
   * Both local constants are above 0, which getDataBinder relies on because SparseIntArray returns
   * 0 for a key it does not hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tqa_activity_daily_test, LAYOUT_TQAACTIVITYDAILYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tqa_activity_mbti_test_info, LAYOUT_TQAACTIVITYMBTITESTINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids map to 0, which falls through to null so other mappers can try.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag is an error. A tag that is not exactly the expected string for the
      // layout is rejected with IllegalArgumentException rather than bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TQAACTIVITYDAILYTEST: {
          if ("layout/tqa_activity_daily_test_0".equals(tag)) {
            return new TqaActivityDailyTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tqa_activity_daily_test is invalid. Received: " + tag);
        }
        case  LAYOUT_TQAACTIVITYMBTITESTINFO: {
          if ("layout/tqa_activity_mbti_test_info_0".equals(tag)) {
            return new TqaActivityMbtiTestInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tqa_activity_mbti_test_info is invalid. Received: " + tag);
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
    // Neither layout is a merge layout, so after the tag check this always returns null.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all"; any other id gives null from the SparseArray.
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
   * The tables live in their own nested classes, so each static block runs on the first use of
   * that lookup rather than when the mapper loads.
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
      sKeys.put("layout/tqa_activity_daily_test_0", R.layout.tqa_activity_daily_test);
      sKeys.put("layout/tqa_activity_mbti_test_info_0", R.layout.tqa_activity_mbti_test_info);
    }
  }
}
