/*
 * Resolves the travel module's six data-binding layouts to their binding classes and back.
 * getDataBinder turns a layout resource id into a local index 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against "layout/<name>_0" and builds the
 * matching BindingImpl; ids it does not own give null. getLayoutId maps a tag back to the resource
 * id, convertBrIdToString names binding variable ids, and collectDependencies lists one mapper per
 * library module this one builds on. The constants, both lookup tables and the switch must list
 * the same six layouts.
 */
package com.fenvolia.train.travel;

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
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout from outside this module.
   */
  private static final int LAYOUT_ACTIVITY_TRAVEL_INFO_DETAIL = 1;

  private static final int LAYOUT_TRAVEL_ACTIVITY_ADD = 2;

  private static final int LAYOUT_TRAVEL_ACTIVITY_DETAILS = 3;

  private static final int LAYOUT_TRAVEL_FRAGMENT_STATION = 4;

  private static final int LAYOUT_TRAVEL_FRAGMENT_TRAIN = 5;

  private static final int LAYOUT_TRAVEL_PAGE_FRAGMENT = 6;

  /**
   * Resource id to local index, sized for the six layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.travel.R.layout.activity_travel_info_detail, LAYOUT_ACTIVITY_TRAVEL_INFO_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.travel.R.layout.travel_activity_add, LAYOUT_TRAVEL_ACTIVITY_ADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.travel.R.layout.travel_activity_details, LAYOUT_TRAVEL_ACTIVITY_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.travel.R.layout.travel_fragment_station, LAYOUT_TRAVEL_FRAGMENT_STATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.travel.R.layout.travel_fragment_train, LAYOUT_TRAVEL_FRAGMENT_TRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.travel.R.layout.travel_page_fragment, LAYOUT_TRAVEL_PAGE_FRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example R.layout.travel_fragment_train yields 5 and reaches the tag check, while an id
    // from another module yields 0 and skips straight to null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // Without a tag the layout variant cannot be confirmed, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITY_TRAVEL_INFO_DETAIL:
          // The _0 suffix marks the layout's root; calling equals on the constant lets a tag that
          // is not a String fail the test instead of throwing.
          if ("layout/activity_travel_info_detail_0".equals(tag)) {
            return new com.fenvolia.train.travel.databinding.ActivityTravelInfoDetailBindingImpl(component, view);
          }
          // A known id with the wrong tag is an error rather than a miss, so no binding is
          // returned.
          throw new IllegalArgumentException("The tag for activity_travel_info_detail is invalid. Received: " + tag);
        case LAYOUT_TRAVEL_ACTIVITY_ADD:
          if ("layout/travel_activity_add_0".equals(tag)) {
            return new com.fenvolia.train.travel.databinding.TravelActivityAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_activity_add is invalid. Received: " + tag);
        case LAYOUT_TRAVEL_ACTIVITY_DETAILS:
          if ("layout/travel_activity_details_0".equals(tag)) {
            return new com.fenvolia.train.travel.databinding.TravelActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_activity_details is invalid. Received: " + tag);
        case LAYOUT_TRAVEL_FRAGMENT_STATION:
          if ("layout/travel_fragment_station_0".equals(tag)) {
            return new com.fenvolia.train.travel.databinding.TravelFragmentStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_fragment_station is invalid. Received: " + tag);
        case LAYOUT_TRAVEL_FRAGMENT_TRAIN:
          if ("layout/travel_fragment_train_0".equals(tag)) {
            return new com.fenvolia.train.travel.databinding.TravelFragmentTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_fragment_train is invalid. Received: " + tag);
        case LAYOUT_TRAVEL_PAGE_FRAGMENT:
          if ("layout/travel_page_fragment_0".equals(tag)) {
            return new com.fenvolia.train.travel.databinding.TravelPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for travel_page_fragment is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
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

  /**
   * Holder class: its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag to resource id, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP over the same six
   * layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_travel_info_detail_0", com.fenvolia.train.travel.R.layout.activity_travel_info_detail);
      sKeys.put("layout/travel_activity_add_0", com.fenvolia.train.travel.R.layout.travel_activity_add);
      sKeys.put("layout/travel_activity_details_0", com.fenvolia.train.travel.R.layout.travel_activity_details);
      sKeys.put("layout/travel_fragment_station_0", com.fenvolia.train.travel.R.layout.travel_fragment_station);
      sKeys.put("layout/travel_fragment_train_0", com.fenvolia.train.travel.R.layout.travel_fragment_train);
      sKeys.put("layout/travel_page_fragment_0", com.fenvolia.train.travel.R.layout.travel_page_fragment);
    }
  }
}
