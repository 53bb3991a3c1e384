/*
 * Resolves scan-module bindings from a layout resource id: the id is narrowed to local number 1 or
 * 2, the root view's tag is checked against the expected "layout/<name>_0" string, and the
 * matching BindingImpl is built. getLayoutId maps a tag back to a resource id and
 * convertBrIdToString maps BR.all to "_all". collectDependencies names the mappers of four other
 * modules.
 */
package com.fenvolia.train.scan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.scan.databinding.ActivityScanByHmsactivityBindingImpl;
import com.fenvolia.train.scan.databinding.ScanActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not this module".
   */
  private static final int LAYOUT_ACTIVITY_SCAN_BY_HMSACTIVITY = 1;

  private static final int LAYOUT_SCAN_ACTIVITY = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.scan.R.layout.activity_scan_by_hmsactivity, LAYOUT_ACTIVITY_SCAN_BY_HMSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.scan.R.layout.scan_activity, LAYOUT_SCAN_ACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.scan_activity gives 2 and reaches the second case; an unlisted id gives 0
    // and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module always needs its root tag, so a missing tag throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_SCAN_BY_HMSACTIVITY: {
          if ("layout/activity_scan_by_hmsactivity_0".equals(tag)) {
            return new ActivityScanByHmsactivityBindingImpl(component, view);
          }
          // Any tag other than the exact expected string throws, naming the tag received.
          throw new IllegalArgumentException("The tag for activity_scan_by_hmsactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCAN_ACTIVITY: {
          if ("layout/scan_activity_0".equals(tag)) {
            return new ScanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for this module's layouts; an untagged one
    // throws, and every other path returns null.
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
    // A null tag and an unknown tag both give 0, the value that means "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than BR.all, the single key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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
   * Held in a nested class so the table is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR.all, "_all");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: both tags map back to their layout resource
   * ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_scan_by_hmsactivity_0", com.fenvolia.train.scan.R.layout.activity_scan_by_hmsactivity);
      sKeys.put("layout/scan_activity_0", com.fenvolia.train.scan.R.layout.scan_activity);
    }
  }
}
