/*
 * Turns an inflated view of one of this module's five bound layouts into its binding object.
 * getDataBinder translates the resource id to a local constant, checks that the root view's tag
 * names the same layout and builds the matching binding class. getLayoutId answers the reverse
 * question from a tag. The tag strings appear in both the switch and the tag table, and the
 * mappers of the libraries the module uses are listed so that their layouts resolve as well.
 */
package com.fenvolia.train.passenger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.passenger.databinding.PassengerListActivityBindingImpl;
import com.fenvolia.train.passenger.databinding.PassengerInclude12306LoginBindingImpl;
import com.fenvolia.train.passenger.databinding.PassengerActivityEditBindingImpl;
import com.fenvolia.train.passenger.databinding.PassengerFragmentAdd12306PsBindingImpl;
import com.fenvolia.train.passenger.databinding.PassengerFragmentAddGaoLvPsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get gives 0 for a missing key, which this
   * mapper reads as not one of its layouts.
   */
  private static final int layoutPassengerListActivity = 1;

  private static final int layoutPassengerInclude12306Login = 2;

  private static final int layoutPassengerActivityEdit = 3;

  private static final int layoutPassengerFragmentAdd12306Ps = 4;

  private static final int layoutPassengerFragmentAddGaoLvPs = 5;

  /**
   * Sized for the five layouts put in below; more entries would only make it grow.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.passenger_list_activity, layoutPassengerListActivity);
    layoutIds.put(R.layout.passenger_include_12306_login, layoutPassengerInclude12306Login);
    layoutIds.put(R.layout.passenger_activity_edit, layoutPassengerActivityEdit);
    layoutIds.put(R.layout.passenger_fragment_add12306_ps, layoutPassengerFragmentAdd12306Ps);
    layoutIds.put(R.layout.passenger_fragment_add_gao_lv_ps, layoutPassengerFragmentAddGaoLvPs);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper per library whose layouts may be bound alongside these; the capacity 4 matches
    // the four added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.passenger_activity_edit gives 3 and lands in the third case; an
    // unknown id gives 0 and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error, not a miss, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutPassengerListActivity: {
          // Each case accepts only its own tag; a known layout whose root carries another tag
          // throws IllegalArgumentException.
          if ("layout/passenger_list_activity_0".equals(tag)) {
            return new PassengerListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passenger_list_activity is invalid. Received: " + tag);
        }
        case  layoutPassengerInclude12306Login: {
          if ("layout/passenger_include_12306_login_0".equals(tag)) {
            return new PassengerInclude12306LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passenger_include_12306_login is invalid. Received: " + tag);
        }
        case  layoutPassengerActivityEdit: {
          if ("layout/passenger_activity_edit_0".equals(tag)) {
            return new PassengerActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passenger_activity_edit is invalid. Received: " + tag);
        }
        case  layoutPassengerFragmentAdd12306Ps: {
          if ("layout/passenger_fragment_add12306_ps_0".equals(tag)) {
            return new PassengerFragmentAdd12306PsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passenger_fragment_add12306_ps is invalid. Received: " + tag);
        }
        case  layoutPassengerFragmentAddGaoLvPs: {
          if ("layout/passenger_fragment_add_gao_lv_ps_0".equals(tag)) {
            return new PassengerFragmentAddGaoLvPsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passenger_fragment_add_gao_lv_ps is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same answer as a null tag.
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for known layouts, the tag is only checked and no binding is built, so every path
    // returns null.
    if(layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; any other id gives null.
    return BrIdNames.brNames.get(localId);
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }

  private static class TagLayoutIds {
    /**
     * The keys must match the strings the switch compares, or getLayoutId and getDataBinder would
     * disagree about a layout.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);
    static {
      layoutIdsByTag.put("layout/passenger_list_activity_0", R.layout.passenger_list_activity);
      layoutIdsByTag.put("layout/passenger_include_12306_login_0", R.layout.passenger_include_12306_login);
      layoutIdsByTag.put("layout/passenger_activity_edit_0", R.layout.passenger_activity_edit);
      layoutIdsByTag.put("layout/passenger_fragment_add12306_ps_0", R.layout.passenger_fragment_add12306_ps);
      layoutIdsByTag.put("layout/passenger_fragment_add_gao_lv_ps_0", R.layout.passenger_fragment_add_gao_lv_ps);
    }
  }
}
