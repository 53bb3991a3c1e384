/*
 * Lets the data-binding runtime turn this module's two layout ids into binding objects. A layout
 * id is first translated into a local code, and the tag on the inflated root then has to name that
 * layout's variant. getLayoutId goes the other way, from tag to layout id. collectDependencies
 * names the mappers of the modules whose layouts and variable ids this module relies on.
 */
package com.fenvolia.train.web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.web.databinding.WebActivityWebProcotolBindingImpl;
import com.fenvolia.train.web.databinding.WebActivityWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout this module does not own.
   */
  private static final int LAYOUT_WEB_ACTIVITY_WEB_PROCOTOL = 1;

  private static final int LAYOUT_WEB_ACTIVITY_WEB = 2;

  /**
   * Sized for the two layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.web.R.layout.web_activity_web_procotol, LAYOUT_WEB_ACTIVITY_WEB_PROCOTOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.web.R.layout.web_activity_web, LAYOUT_WEB_ACTIVITY_WEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.web_activity_web gives 2 and an unknown id gives 0, which skips
    // straight to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to a layout variant, so this fails at once
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEB_ACTIVITY_WEB_PROCOTOL: {
          // Only the exact variant-0 tag is accepted; any other tag for a known layout throws
          // rather than falling through to null.
          if ("layout/web_activity_web_procotol_0".equals(tag)) {
            return new WebActivityWebProcotolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity_web_procotol is invalid. Received: " + tag);
        }
        case  LAYOUT_WEB_ACTIVITY_WEB: {
          if ("layout/web_activity_web_0".equals(tag)) {
            return new WebActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity_web is invalid. Received: " + tag);
        }
      }
    }
    // Null for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Nothing to bind from an empty or null array.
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
    // Even a known layout ends here with null after the tag check, since no binding is built from
    // several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: "layout/web_activity_web_0" gives R.layout.web_activity_web, and
    // any tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The commonres mapper is needed here because web_activity_web includes public_toolbar from
    // that module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/web_activity_web_procotol_0", com.fenvolia.train.web.R.layout.web_activity_web_procotol);
      sKeys.put("layout/web_activity_web_0", com.fenvolia.train.web.R.layout.web_activity_web);
    }
  }
}
