/*
 * Tells DataBinding which binding class to build for each of this module's three layouts, and
 * hands anything else on to other modules' mappers. getDataBinder turns the layout resource id
 * into a local index from 1 to 3, checks the root view's tag and then creates the matching Impl.
 * getLayoutId runs the reverse lookup, from tag to layout id, and convertBrIdToString names
 * variable ids, of which only 0 exists. collectDependencies lists four mappers from other modules
 * and libraries so that their layouts are found too.
 */
package com.fenvolia.train.screen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's DataBinding layouts (by layout id and by root tag "layout/<name>_0") to
 * their binding classes, as the DataBinding compiler writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_SCREEN_ACTIVITY_BIG_SCREEN = 1;

  private static final int LAYOUT_SCREEN_ACTIVITY_TABLE = 2;

  private static final int LAYOUT_SCREEN_INCLUDE_STATION = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.screen.R.layout.screen_activity_big_screen, LAYOUT_SCREEN_ACTIVITY_BIG_SCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.screen.R.layout.screen_activity_table, LAYOUT_SCREEN_ACTIVITY_TABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.screen.R.layout.screen_include_station, LAYOUT_SCREEN_INCLUDE_STATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of screen_activity_table gives 2, while a layout id from another module
    // gives 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A tag such as layout/screen_activity_table_0 shows that the view came from the expected
      // layout; a view with no tag is rejected outright.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_SCREEN_ACTIVITY_BIG_SCREEN:
          if ("layout/screen_activity_big_screen_0".equals(tag)) {
            return new com.fenvolia.train.screen.databinding.ScreenActivityBigScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_activity_big_screen is invalid. Received: " + tag);
        case LAYOUT_SCREEN_ACTIVITY_TABLE:
          if ("layout/screen_activity_table_0".equals(tag)) {
            return new com.fenvolia.train.screen.databinding.ScreenActivityTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_activity_table is invalid. Received: " + tag);
        case LAYOUT_SCREEN_INCLUDE_STATION:
          if ("layout/screen_include_station_0".equals(tag)) {
            return new com.fenvolia.train.screen.databinding.ScreenIncludeStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_include_station is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked for a known layout, and null comes back in every case.
    if (views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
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
    // An unknown tag gives 0, the same result as a null tag, so callers see both as no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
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
      sKeys.put("layout/screen_activity_big_screen_0", com.fenvolia.train.screen.R.layout.screen_activity_big_screen);
      sKeys.put("layout/screen_activity_table_0", com.fenvolia.train.screen.R.layout.screen_activity_table);
      sKeys.put("layout/screen_include_station_0", com.fenvolia.train.screen.R.layout.screen_include_station);
    }
  }
}
