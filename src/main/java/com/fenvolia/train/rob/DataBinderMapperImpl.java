/*
 * Resolves a binding for an inflated view in two steps: the layout resource id is first narrowed
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, then the root view's tag must equal
 * the expected "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId runs
 * the reverse path from a tag string back to a resource id, and convertBrIdToString turns a field
 * id into its name through InnerBrLookup. collectDependencies names the mappers of the libraries
 * and modules this one builds on.
 */
package com.fenvolia.train.rob;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.rob.databinding.RobActivityRobCreateTaskBindingImpl;
import com.fenvolia.train.rob.databinding.RobActivityRobInformationBindingImpl;
import com.fenvolia.train.rob.databinding.RobActivityRobTrainSelectBindingImpl;
import com.fenvolia.train.rob.databinding.RobActivityRobVerifyTaskBindingImpl;
import com.fenvolia.train.rob.databinding.RobActivityTicketBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can read 0 as "not a layout of this module".
   */
  private static final int layoutRobActivityRobCreateTask = 1;

  private static final int layoutRobActivityRobInformation = 2;

  private static final int layoutRobActivityRobTrainSelect = 3;

  private static final int layoutRobActivityRobVerifyTask = 4;

  private static final int layoutRobActivityTicket = 5;

  /**
   * Keyed by layout resource id, valued by the local numbers above; sized for the five entries put
   * in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rob_activity_rob_create_task, layoutRobActivityRobCreateTask);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rob_activity_rob_information, layoutRobActivityRobInformation);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rob_activity_rob_train_select, layoutRobActivityRobTrainSelect);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rob_activity_rob_verify_task, layoutRobActivityRobVerifyTask);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rob_activity_ticket, layoutRobActivityTicket);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.rob_activity_ticket gives 5 and reaches the last case, while any id not
    // put in the static block gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module always needs its root tag for the check below, so a missing tag
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string; any other tag throws
        // IllegalArgumentException naming what was received rather than building a binding for the
        // wrong view tree.
        case  layoutRobActivityRobCreateTask: {
          if ("layout/rob_activity_rob_create_task_0".equals(tag)) {
            return new RobActivityRobCreateTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rob_activity_rob_create_task is invalid. Received: " + tag);
        }
        case  layoutRobActivityRobInformation: {
          if ("layout/rob_activity_rob_information_0".equals(tag)) {
            return new RobActivityRobInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rob_activity_rob_information is invalid. Received: " + tag);
        }
        case  layoutRobActivityRobTrainSelect: {
          if ("layout/rob_activity_rob_train_select_0".equals(tag)) {
            return new RobActivityRobTrainSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rob_activity_rob_train_select is invalid. Received: " + tag);
        }
        case  layoutRobActivityRobVerifyTask: {
          if ("layout/rob_activity_rob_verify_task_0".equals(tag)) {
            return new RobActivityRobVerifyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rob_activity_rob_verify_task is invalid. Received: " + tag);
        }
        case  layoutRobActivityTicket: {
          if ("layout/rob_activity_ticket_0".equals(tag)) {
            return new RobActivityTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rob_activity_ticket is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null is returned for every input here; the check only spells out the null and empty cases.
    if(views == null || views.length == 0) {
      return null;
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
    // SparseArray.get gives null for any id other than 0, the single key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four mappers added below.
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
      // 0 is the value of BR._all, which BrIds.all also uses.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: the same five tags map back to their layout
   * resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/rob_activity_rob_create_task_0", com.fenvolia.train.rob.R.layout.rob_activity_rob_create_task);
      sKeys.put("layout/rob_activity_rob_information_0", com.fenvolia.train.rob.R.layout.rob_activity_rob_information);
      sKeys.put("layout/rob_activity_rob_train_select_0", com.fenvolia.train.rob.R.layout.rob_activity_rob_train_select);
      sKeys.put("layout/rob_activity_rob_verify_task_0", com.fenvolia.train.rob.R.layout.rob_activity_rob_verify_task);
      sKeys.put("layout/rob_activity_ticket_0", com.fenvolia.train.rob.R.layout.rob_activity_ticket);
    }
  }
}

