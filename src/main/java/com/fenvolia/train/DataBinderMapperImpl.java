/*
 * Turns an inflated layout of this module into its binding object. getDataBinder maps the resource
 * id to a small local number, checks the root view's tag against the tag that layout must carry,
 * and builds the matching BindingImpl. getLayoutId runs the other way, from a tag back to the
 * resource id, and convertBrIdToString names binding variable ids. A null or 0 result leaves the
 * lookup to the other mappers this one is merged with, and collectDependencies lists the mappers
 * of the libraries this module uses.
 */
package com.fenvolia.train;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.databinding.ActivityLauncherBindingImpl;
import com.fenvolia.train.databinding.ActivityErrorBindingImpl;
import com.fenvolia.train.databinding.ActivityProtocolBindingImpl;
import com.fenvolia.train.databinding.ActivityTestBindingImpl;
import com.fenvolia.train.databinding.ActivityWebOpenBindingImpl;
import com.fenvolia.train.databinding.ActivityUpgradeBindingImpl;
import com.fenvolia.train.databinding.ActivityForcedUpgradeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * keep meaning that the layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITY_LAUNCHER = 1;

  private static final int LAYOUT_ACTIVITY_ERROR = 2;

  private static final int LAYOUT_ACTIVITY_PROTOCOL = 3;

  private static final int LAYOUT_ACTIVITY_TEST = 4;

  private static final int LAYOUT_ACTIVITY_WEB_OPEN = 5;

  private static final int LAYOUT_ACTIVITY_UPGRADE = 6;

  private static final int LAYOUT_ACTIVITY_FORCED_UPGRADE = 7;

  /**
   * Maps resource id to local number; it is filled once in the static block below, with room for
   * all seven layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.R.layout.activity_launcher, LAYOUT_ACTIVITY_LAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.R.layout.activity_error, LAYOUT_ACTIVITY_ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.R.layout.activity_protocol, LAYOUT_ACTIVITY_PROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.R.layout.activity_test, LAYOUT_ACTIVITY_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.R.layout.activity_web_open, LAYOUT_ACTIVITY_WEB_OPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.R.layout.activity_upgrade, LAYOUT_ACTIVITY_UPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.R.layout.activity_forced_upgrade, LAYOUT_ACTIVITY_FORCED_UPGRADE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not in the table, so this yields 0, the if is
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case below matches on the root tag, so an untagged root could never be bound and
      // fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_LAUNCHER: {
          // The tag must equal this exact string; a root whose tag names another layout throws
          // with the received tag rather than binding the wrong class.
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ERROR: {
          if ("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WEB_OPEN: {
          if ("layout/activity_web_open_0".equals(tag)) {
            return new ActivityWebOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_UPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORCED_UPGRADE: {
          if ("layout/activity_forced_upgrade_0".equals(tag)) {
            return new ActivityForcedUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forced_upgrade is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the id is not one of this module's layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path through this overload returns null or throws; for a known layout, only the first
    // view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // A null tag and an unknown tag both give 0, the same "not found" value that the lookup tables
    // use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 is mapped, to "_all"; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is built only when convertBrIdToString first touches
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag to resource id and is also built on first use. Each key is the tag getDataBinder
   * checks for the same layout, so the two tables must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_launcher_0", com.fenvolia.train.R.layout.activity_launcher);
      sKeys.put("layout/activity_error_0", com.fenvolia.train.R.layout.activity_error);
      sKeys.put("layout/activity_protocol_0", com.fenvolia.train.R.layout.activity_protocol);
      sKeys.put("layout/activity_test_0", com.fenvolia.train.R.layout.activity_test);
      sKeys.put("layout/activity_web_open_0", com.fenvolia.train.R.layout.activity_web_open);
      sKeys.put("layout/activity_upgrade_0", com.fenvolia.train.R.layout.activity_upgrade);
      sKeys.put("layout/activity_forced_upgrade_0", com.fenvolia.train.R.layout.activity_forced_upgrade);
    }
  }
}
