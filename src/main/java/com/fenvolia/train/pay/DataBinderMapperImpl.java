/*
 * Resolves the layout resource ids and view tags of this module's two layouts to their binding
 * classes. getDataBinder turns a layout id into a local code through layoutIds, checks the root
 * view's tag against the expected string, and constructs the matching Impl. getLayoutId goes the
 * other way, from tag to layout id. collectDependencies lists the mappers of other packages so
 * their layouts can be resolved too.
 */
package com.fenvolia.train.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.pay.databinding.ActivityPayPlatformBindingImpl;
import com.fenvolia.train.pay.databinding.PayActivityResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int layoutActivityPayPlatform = 1;

  private static final int layoutPayActivityResult = 2;

  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.activity_pay_platform, layoutActivityPayPlatform);
    layoutIds.put(R.layout.pay_activity_result, layoutPayActivityResult);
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so localizedLayoutId > 0 means the layout
    // belongs to this module; any other layout id ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutActivityPayPlatform: {
          if ("layout/activity_pay_platform_0".equals(tag)) {
            return new ActivityPayPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_platform is invalid. Received: " + tag);
        }
        case  layoutPayActivityResult: {
          // Example: R.layout.pay_activity_result maps to 2, so its root must carry the tag
          // layout/pay_activity_result_0 before PayActivityResultBindingImpl is made; any other
          // tag throws.
          if ("layout/pay_activity_result_0".equals(tag)) {
            return new PayActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_result is invalid. Received: " + tag);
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
    // A missing key yields null, which is turned into 0 instead of being unboxed, matching the
    // result for a null tag.
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null in every case that does not throw: a null or empty array, an unknown layout, or
    // a tagged first view.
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
    // Only id 0 is known, so any other id gives null from SparseArray.get.
    return BrIdNames.brNames.get(localId);
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Held in a nested class so the map is built only when getLayoutId first uses it.
   */
  private static class TagLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);
    static {
      layoutIdsByTag.put("layout/activity_pay_platform_0", R.layout.activity_pay_platform);
      layoutIdsByTag.put("layout/pay_activity_result_0", R.layout.pay_activity_result);
    }
  }
}
