/*
 * Finds the binding class for each of this module's five layouts. layoutIds turns a layout
 * resource id into a local key from 1 to 5, and getDataBinder switches on that key, checks the
 * root view's tag and builds the matching BindingImpl. getLayoutId maps a tag back to its resource
 * id through TagLayoutIds. Layouts this module does not own fall through to null, and
 * collectDependencies lists the library mappers asked about those.
 */
package com.fenvolia.train.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.mine.databinding.MineActivityCustomerServiceBindingImpl;
import com.fenvolia.train.mine.databinding.MineActivityFeedBackBindingImpl;
import com.fenvolia.train.mine.databinding.MineActivityHelpBindingImpl;
import com.fenvolia.train.mine.databinding.MinePageFragmentBindingImpl;
import com.fenvolia.train.mine.databinding.MinePageNewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes (in the form
 * the data-binding compiler writes).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The keys only drive the switch in getDataBinder; they start at 1 because SparseIntArray.get
   * returns 0 for an id it lacks.
   */
  private static final int layoutMineActivityCustomerService = 1;

  private static final int layoutMineActivityFeedBack = 2;

  private static final int layoutMineActivityHelp = 3;

  private static final int layoutMinePageFragment = 4;

  private static final int layoutMinePageNewFragment = 5;

  /**
   * Adding a layout takes a new key, an entry here, a switch case and a TagLayoutIds entry, all
   * kept in step.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.mine_activity_customer_service, layoutMineActivityCustomerService);
    layoutIds.put(R.layout.mine_activity_feed_back, layoutMineActivityFeedBack);
    layoutIds.put(R.layout.mine_activity_help, layoutMineActivityHelp);
    layoutIds.put(R.layout.mine_page_fragment, layoutMinePageFragment);
    layoutIds.put(R.layout.mine_page_new_fragment, layoutMinePageNewFragment);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added, each covering the layouts of its own
    // package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // 0 means the layout is not one of these five, so control skips to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.mine_activity_help, layoutIds gives 3, so case
      // layoutMineActivityHelp expects the tag layout/mine_activity_help_0 and builds
      // MineActivityHelpBindingImpl; any other tag throws IllegalArgumentException naming the tag
      // it received.
      switch(localizedLayoutId) {
        case  layoutMineActivityCustomerService: {
          if ("layout/mine_activity_customer_service_0".equals(tag)) {
            return new MineActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_customer_service is invalid. Received: " + tag);
        }
        case  layoutMineActivityFeedBack: {
          if ("layout/mine_activity_feed_back_0".equals(tag)) {
            return new MineActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_feed_back is invalid. Received: " + tag);
        }
        case  layoutMineActivityHelp: {
          if ("layout/mine_activity_help_0".equals(tag)) {
            return new MineActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_help is invalid. Received: " + tag);
        }
        case  layoutMinePageFragment: {
          if ("layout/mine_page_fragment_0".equals(tag)) {
            return new MinePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_page_fragment is invalid. Received: " + tag);
        }
        case  layoutMinePageNewFragment: {
          if ("layout/mine_page_new_fragment_0".equals(tag)) {
            return new MinePageNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_page_new_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example layout/mine_page_fragment_0 gives
    // R.layout.mine_page_fragment.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This variant never returns a binding: null or empty views give null at once, and for a known
    // layout only the first view's tag is checked before null comes back.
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
    // Only BR._all, id 0, has a name here; other ids give null.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the table in a nested class means it loads only when first used.
   */
  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Keys are the root tags checked in getDataBinder, so each must match its case string exactly.
   */
  private static class TagLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

    static {
      layoutIdsByTag.put("layout/mine_activity_customer_service_0", R.layout.mine_activity_customer_service);
      layoutIdsByTag.put("layout/mine_activity_feed_back_0", R.layout.mine_activity_feed_back);
      layoutIdsByTag.put("layout/mine_activity_help_0", R.layout.mine_activity_help);
      layoutIdsByTag.put("layout/mine_page_fragment_0", R.layout.mine_page_fragment);
      layoutIdsByTag.put("layout/mine_page_new_fragment_0", R.layout.mine_page_new_fragment);
    }
  }
}
