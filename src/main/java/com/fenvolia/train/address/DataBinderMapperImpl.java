/*
 * Binds the address module's two layouts, the manager screen and the update screen, in the same
 * way as the app module's mapper: it looks up the layout id, checks the root tag and then builds
 * the BindingImpl. getLayoutId maps tags back to ids.
 */
package com.fenvolia.train.address;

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
   * Numbering starts at 1 since 0 is what SparseIntArray.get returns for an id this module does
   * not own.
   */
  private static final int LAYOUT_ADDRESS_ACTIVITY_AMANAGER = 1;

  private static final int LAYOUT_ADDRESS_ACTIVITY_UPDATE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.address.R.layout.address_activity_amanager, LAYOUT_ADDRESS_ACTIVITY_AMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.address.R.layout.address_activity_update, LAYOUT_ADDRESS_ACTIVITY_UPDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns or throws, so the cases need no braces or break to stop fall-through.
      switch (localizedLayoutId) {
        case LAYOUT_ADDRESS_ACTIVITY_AMANAGER:
          if ("layout/address_activity_amanager_0".equals(tag)) {
            return new com.fenvolia.train.address.databinding.AddressActivityAmanagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_activity_amanager is invalid. Received: " + tag);
        case LAYOUT_ADDRESS_ACTIVITY_UPDATE:
          if ("layout/address_activity_update_0".equals(tag)) {
            return new com.fenvolia.train.address.databinding.AddressActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_activity_update is invalid. Received: " + tag);
      }
    }
    // A null result for any id outside the two layouts lets the other merged mappers answer.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // The first view's tag is checked only for the two known layouts; after that, this overload
    // returns null as well.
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
    // Gives "_all" for 0 and null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the four mappers added below, so its capacity is 4; the merged mapper takes
    // these in along with this one.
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

  /**
   * Built the first time getLayoutId runs; its keys must match the tags getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/address_activity_amanager_0", com.fenvolia.train.address.R.layout.address_activity_amanager);
      sKeys.put("layout/address_activity_update_0", com.fenvolia.train.address.R.layout.address_activity_update);
    }
  }
}
