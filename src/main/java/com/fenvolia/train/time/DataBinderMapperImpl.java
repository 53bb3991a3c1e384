/*
 * Tells DataBindingUtil which binding class to build for each of this module's seven timetable
 * layouts, and answers the reverse lookups. A layout resource id is turned into a local number
 * from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number and builds
 * the matching Impl only when the root view carries that layout's "layout/<name>_0" tag.
 * getLayoutId maps a tag back to its resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names BR ids through InnerBrLookup. Layouts of the four library modules in
 * collectDependencies are answered by those modules' own mappers.
 */
package com.fenvolia.train.time;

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
   * Local numbers begin at 1 and serve as the switch labels below; SparseIntArray.get gives 0 for
   * a resource id that was never put in, so 0 stays free to mean "not this module".
   */
  private static final int LAYOUT_TIME_ACTIVITY_CAR_NUM_INFO = 1;

  private static final int LAYOUT_TIME_ACTIVITY_STATION_SELECT = 2;

  private static final int LAYOUT_TIME_ACTIVITY_TABLE = 3;

  private static final int LAYOUT_TIME_ACTIVITY_TRAIN_LIST = 4;

  private static final int LAYOUT_TIME_FRAGMENT_STATION2_STATION = 5;

  private static final int LAYOUT_TIME_FRAGMENT_STATION = 6;

  private static final int LAYOUT_TIME_FRAGMENT_TRAIN_NUMBER = 7;

  /**
   * Capacity 7 gives one entry per layout. Adding a layout takes a new constant, a put here, a
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.time.R.layout.time_activity_car_num_info, LAYOUT_TIME_ACTIVITY_CAR_NUM_INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.time.R.layout.time_activity_station_select, LAYOUT_TIME_ACTIVITY_STATION_SELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.time.R.layout.time_activity_table, LAYOUT_TIME_ACTIVITY_TABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.time.R.layout.time_activity_train_list, LAYOUT_TIME_ACTIVITY_TRAIN_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.time.R.layout.time_fragment_station2_station, LAYOUT_TIME_FRAGMENT_STATION2_STATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.time.R.layout.time_fragment_station, LAYOUT_TIME_FRAGMENT_STATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.time.R.layout.time_fragment_train_number, LAYOUT_TIME_FRAGMENT_TRAIN_NUMBER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.time_activity_table gives 3, and the case for 3 compares the tag with
    // "layout/time_activity_table_0" and returns a TimeActivityTableBindingImpl; an id from
    // another module gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root has no tag cannot be checked, so this is an error rather than
        // a null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_TIME_ACTIVITY_CAR_NUM_INFO:
          if ("layout/time_activity_car_num_info_0".equals(tag)) {
            return new com.fenvolia.train.time.databinding.TimeActivityCarNumInfoBindingImpl(component, view);
          }
          // Each case either returns or throws, so no case falls through into the next one even
          // though none has a break.
          throw new IllegalArgumentException("The tag for time_activity_car_num_info is invalid. Received: " + tag);
        case LAYOUT_TIME_ACTIVITY_STATION_SELECT:
          if ("layout/time_activity_station_select_0".equals(tag)) {
            return new com.fenvolia.train.time.databinding.TimeActivityStationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_activity_station_select is invalid. Received: " + tag);
        case LAYOUT_TIME_ACTIVITY_TABLE:
          if ("layout/time_activity_table_0".equals(tag)) {
            return new com.fenvolia.train.time.databinding.TimeActivityTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_activity_table is invalid. Received: " + tag);
        case LAYOUT_TIME_ACTIVITY_TRAIN_LIST:
          if ("layout/time_activity_train_list_0".equals(tag)) {
            return new com.fenvolia.train.time.databinding.TimeActivityTrainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_activity_train_list is invalid. Received: " + tag);
        case LAYOUT_TIME_FRAGMENT_STATION2_STATION:
          if ("layout/time_fragment_station2_station_0".equals(tag)) {
            return new com.fenvolia.train.time.databinding.TimeFragmentStation2StationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_fragment_station2_station is invalid. Received: " + tag);
        case LAYOUT_TIME_FRAGMENT_STATION:
          if ("layout/time_fragment_station_0".equals(tag)) {
            return new com.fenvolia.train.time.databinding.TimeFragmentStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_fragment_station is invalid. Received: " + tag);
        case LAYOUT_TIME_FRAGMENT_TRAIN_NUMBER:
          if ("layout/time_fragment_train_number_0".equals(tag)) {
            return new com.fenvolia.train.time.databinding.TimeFragmentTrainNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_fragment_train_number is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles layouts whose root yields several views. Only the first view's tag is checked, and
    // nothing is built from an array here, so every path that does not throw ends in null.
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
    // Example: "layout/time_fragment_station_0" gives R.layout.time_fragment_station; a tag not in
    // the map, or a null tag, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR.ALL also has id 0, but only "_all" is listed, so id 0 always names "_all" and any other
    // id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These four mappers answer for layouts outside this module, which getDataBinder here leaves
    // as null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder class keeps its table in its own static initializer, which runs the first time
   * that class is used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings that getDataBinder compares, and values must equal the
     * resource ids in INTERNAL_LAYOUT_ID_LOOKUP, so that the lookups in both directions agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/time_activity_car_num_info_0", com.fenvolia.train.time.R.layout.time_activity_car_num_info);
      sKeys.put("layout/time_activity_station_select_0", com.fenvolia.train.time.R.layout.time_activity_station_select);
      sKeys.put("layout/time_activity_table_0", com.fenvolia.train.time.R.layout.time_activity_table);
      sKeys.put("layout/time_activity_train_list_0", com.fenvolia.train.time.R.layout.time_activity_train_list);
      sKeys.put("layout/time_fragment_station2_station_0", com.fenvolia.train.time.R.layout.time_fragment_station2_station);
      sKeys.put("layout/time_fragment_station_0", com.fenvolia.train.time.R.layout.time_fragment_station);
      sKeys.put("layout/time_fragment_train_number_0", com.fenvolia.train.time.R.layout.time_fragment_train_number);
    }
  }
}
