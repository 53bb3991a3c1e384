/*
 * Resolves which binding class DataBindingUtil builds for this module's two layouts,
 * activity_ticket_order and fragment_all_ticket_order. A layout resource id is first turned into a
 * local number through layoutIds. getDataBinder then checks the root view's tag against that
 * layout's "layout/<name>_0" tag before it constructs the Impl, and getLayoutId runs the reverse
 * lookup from tag to resource id. Layouts of the library modules listed in collectDependencies are
 * left to those modules' own mappers.
 */
package com.fenvolia.train.ticket_order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket_order.databinding.ActivityTicketOrderBindingImpl;
import com.fenvolia.train.ticket_order.databinding.FragmentAllTicketOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for an absent key, so 0 is kept
   * free to mean "not a layout of this module".
   */
  private static final int layoutActivityTicketOrder = 1;

  private static final int layoutFragmentAllTicketOrder = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_ticket_order, layoutActivityTicketOrder);
    layoutIds.put(R.layout.fragment_all_ticket_order, layoutFragmentAllTicketOrder);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // For a layout id this mapper answers with null, one of these four library mappers can answer
    // instead.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_ticket_order gives 1, the tag "layout/activity_ticket_order_0"
    // matches, and an ActivityTicketOrderBindingImpl comes back; a layout id from another module
    // gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutActivityTicketOrder: {
          if ("layout/activity_ticket_order_0".equals(tag)) {
            return new ActivityTicketOrderBindingImpl(component, view);
          }
          // A known layout whose root carries any other tag is an error rather than a null, so a
          // layout and tag that disagree fail at once.
          throw new IllegalArgumentException("The tag for activity_ticket_order is invalid. Received: " + tag);
        }
        case  layoutFragmentAllTicketOrder: {
          if ("layout/fragment_all_ticket_order_0".equals(tag)) {
            return new FragmentAllTicketOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_ticket_order is invalid. Received: " + tag);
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
    // An unknown tag gives 0, the same "no layout" value the other lookups use.
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only checks that the first view carries a tag when the layout is known; nothing is built
    // from several views here, so the method returns null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // Only BR id 0 ("_all") has a name; SparseArray.get returns null for any other id.
    return BrIdNames.brNames.get(localId);
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }

  private static class TagLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);
    static {
      layoutIdsByTag.put("layout/activity_ticket_order_0", R.layout.activity_ticket_order);
      layoutIdsByTag.put("layout/fragment_all_ticket_order_0", R.layout.fragment_all_ticket_order);
    }
  }
}
