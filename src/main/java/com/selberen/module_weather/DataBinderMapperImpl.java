/*
 * Connects this module's four data-bound layouts to their generated binding classes, by layout
 * resource id and by root-view tag. getDataBinder first turns a layout id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact
 * expected string before building the matching binding. getLayoutId and convertBrIdToString go the
 * other way, through two nested holder tables that are filled only when first read.
 * collectDependencies returns the mappers of two other libraries, for the data binding runtime to
 * consult as well.
 */
package com.selberen.module_weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberen.module_weather.databinding.WeatherActivityAddCityBindingImpl;
import com.selberen.module_weather.databinding.WeatherActivityCityManageBindingImpl;
import com.selberen.module_weather.databinding.WeatherFragmentWeatherBindingImpl;
import com.selberen.module_weather.databinding.WeatherFragmentWeatherChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WEATHERACTIVITYADDCITY = 1;

  private static final int LAYOUT_WEATHERACTIVITYCITYMANAGE = 2;

  private static final int LAYOUT_WEATHERFRAGMENTWEATHER = 3;

  private static final int LAYOUT_WEATHERFRAGMENTWEATHERCHILD = 4;

  /**
   * Keys are full layout resource ids and values are the constants 1 to 4. SparseIntArray.get
   * returns 0 for an absent key, which is why the constants start at 1 and callers test for a
   * value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_activity_add_city, LAYOUT_WEATHERACTIVITYADDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_activity_city_manage, LAYOUT_WEATHERACTIVITYCITYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_fragment_weather, LAYOUT_WEATHERFRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_fragment_weather_child, LAYOUT_WEATHERFRAGMENTWEATHERCHILD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.weather_fragment_weather gives 3, while a layout from another module
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEATHERACTIVITYADDCITY: {
          // Only this exact tag string is accepted; any other value throws with the received tag
          // in the message.
          if ("layout/weather_activity_add_city_0".equals(tag)) {
            return new WeatherActivityAddCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_activity_add_city is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERACTIVITYCITYMANAGE: {
          if ("layout/weather_activity_city_manage_0".equals(tag)) {
            return new WeatherActivityCityManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_activity_city_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERFRAGMENTWEATHER: {
          if ("layout/weather_fragment_weather_0".equals(tag)) {
            return new WeatherFragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_WEATHERFRAGMENTWEATHERCHILD: {
          if ("layout/weather_fragment_weather_child_0".equals(tag)) {
            return new WeatherFragmentWeatherChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weather_fragment_weather_child is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes the several root views of one layout; a null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For these four layouts this overload only checks the first view's tag and then returns null.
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
    // A null tag gets the same result, 0, as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a null Integer from being unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so every id other than 0 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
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
   * This is the inverse of the tag checks in getDataBinder. Its values are full resource ids, not
   * the local constants 1 to 4.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/weather_activity_add_city_0", R.layout.weather_activity_add_city);
      sKeys.put("layout/weather_activity_city_manage_0", R.layout.weather_activity_city_manage);
      sKeys.put("layout/weather_fragment_weather_0", R.layout.weather_fragment_weather);
      sKeys.put("layout/weather_fragment_weather_child_0", R.layout.weather_fragment_weather_child);
    }
  }
}
