/*
 * Resolves this module's data-binding layouts. A global layout id is mapped to a local case
 * number, the root view's tag is checked, and a binding object is built. Two lazily loaded tables
 * map tag strings back to layout ids and variable ids to names. Two dependency mappers are listed
 * for layouts this module does not handle.
 */
package com.selberen.module_almanac;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ALMANACFRAGMENTALMANAC = 1;

  /**
   * Sized for its single entry; SparseIntArray.get returns 0 for unknown keys, so local ids must
   * start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selberen.module_almanac.R.layout.almanac_fragment_almanac, LAYOUT_ALMANACFRAGMENTALMANAC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout missing from the table gives 0 and falls through to null, meaning it is not handled
    // by this mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALMANACFRAGMENTALMANAC: {
          // The tag must match exactly; a view tagged with the same layout name but suffix _1
          // throws instead of binding.
          if ("layout/almanac_fragment_almanac_0".equals(tag)) {
            return new AlmanacFragmentAlmanacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for almanac_fragment_almanac is invalid. Received: " + tag);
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
    // No layout here spans several root views, so the empty switch means even a match ends in null
    // once the first view's tag is confirmed.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
    // Reverse of the tag check: null or unknown tags give 0, the same not-found value the lookup
    // above uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; SparseArray.get returns null for any other id.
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/almanac_fragment_almanac_0", com.selberen.module_almanac.R.layout.almanac_fragment_almanac);
    }
  }
}
