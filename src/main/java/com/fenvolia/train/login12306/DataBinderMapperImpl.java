/*
 * Lets the data-binding runtime turn a root view of any of nine login12306 layouts into its
 * binding class, and turn a root tag or a BR id back into a layout id or a name.
 * INTERNAL_LAYOUT_ID_LOOKUP translates a resource layout id into a local constant from 1 to 9.
 * getDataBinder switches on that constant and checks the root's tag before it builds the binding.
 * InnerLayoutIdLookup runs the other way, from tag to resource id, and layouts from other modules
 * go to the mappers that collectDependencies returns.
 */
package com.fenvolia.train.login12306;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.databinding.ActivityRegister12306BindingImpl;
import com.fenvolia.train.login12306.databinding.ActivityRegister12306VerifyBindingImpl;
import com.fenvolia.train.login12306.databinding.ActivityUpdatePassword12306SuccessBindingImpl;
import com.fenvolia.train.login12306.databinding.ActivityUpdatePassword12306VerifyBindingImpl;
import com.fenvolia.train.login12306.databinding.Include12306AccountUsedListBindingImpl;
import com.fenvolia.train.login12306.databinding.IncludeAbout12306BindingImpl;
import com.fenvolia.train.login12306.databinding.Login12306ActivityBindingImpl;
import com.fenvolia.train.login12306.databinding.Login12306ActivityAccountManager12306BindingImpl;
import com.fenvolia.train.login12306.databinding.Register12306VerifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 9 with no gaps; 0 is left out because SparseIntArray.get returns
   * 0 for a key it lacks.
   */
  private static final int layoutActivityRegister12306 = 1;

  private static final int layoutActivityRegister12306Verify = 2;

  private static final int layoutActivityUpdatePassword12306Success = 3;

  private static final int layoutActivityUpdatePassword12306Verify = 4;

  private static final int layoutInclude12306AccountUsedList = 5;

  private static final int layoutIncludeAbout12306 = 6;

  private static final int layoutLogin12306Activity = 7;

  private static final int layoutLogin12306ActivityAccountManager12306 = 8;

  private static final int layoutRegister12306Verify = 9;

  /**
   * Maps a resource layout id to its local constant; the capacity 9 matches the nine entries
   * below. A new layout needs an entry here, a case in getDataBinder and a tag in
   * InnerLayoutIdLookup, all using the same layout name.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register12306, layoutActivityRegister12306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register12306_verify, layoutActivityRegister12306Verify);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password12306_success, layoutActivityUpdatePassword12306Success);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password12306_verify, layoutActivityUpdatePassword12306Verify);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_12306_account_used_list, layoutInclude12306AccountUsedList);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_about12306, layoutIncludeAbout12306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login12306_activity, layoutLogin12306Activity);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login12306_activity_account_manager12306, layoutLogin12306ActivityAccountManager12306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register12306_verify, layoutRegister12306Verify);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.include_about12306 gives 6 and reaches its case, while a layout id from
    // another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in this table must be bound from its tagged root; an untagged view with a
      // known layout id throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag layout/<name>_0 of its own layout; a root with the right
      // layout id but any other tag throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  layoutActivityRegister12306: {
          if ("layout/activity_register12306_0".equals(tag)) {
            return new ActivityRegister12306BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register12306 is invalid. Received: " + tag);
        }
        case  layoutActivityRegister12306Verify: {
          if ("layout/activity_register12306_verify_0".equals(tag)) {
            return new ActivityRegister12306VerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register12306_verify is invalid. Received: " + tag);
        }
        case  layoutActivityUpdatePassword12306Success: {
          if ("layout/activity_update_password12306_success_0".equals(tag)) {
            return new ActivityUpdatePassword12306SuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password12306_success is invalid. Received: " + tag);
        }
        case  layoutActivityUpdatePassword12306Verify: {
          if ("layout/activity_update_password12306_verify_0".equals(tag)) {
            return new ActivityUpdatePassword12306VerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password12306_verify is invalid. Received: " + tag);
        }
        case  layoutInclude12306AccountUsedList: {
          if ("layout/include_12306_account_used_list_0".equals(tag)) {
            return new Include12306AccountUsedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_12306_account_used_list is invalid. Received: " + tag);
        }
        // include_about12306 is also included inside activity_update_password12306_verify; this
        // case builds its binding from its own root tag.
        case  layoutIncludeAbout12306: {
          if ("layout/include_about12306_0".equals(tag)) {
            return new IncludeAbout12306BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_about12306 is invalid. Received: " + tag);
        }
        case  layoutLogin12306Activity: {
          if ("layout/login12306_activity_0".equals(tag)) {
            return new Login12306ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login12306_activity is invalid. Received: " + tag);
        }
        case  layoutLogin12306ActivityAccountManager12306: {
          if ("layout/login12306_activity_account_manager12306_0".equals(tag)) {
            return new Login12306ActivityAccountManager12306BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login12306_activity_account_manager12306 is invalid. Received: " + tag);
        }
        case  layoutRegister12306Verify: {
          if ("layout/register12306_verify_0".equals(tag)) {
            return new Register12306VerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register12306_verify is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from the lookup, since every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return early, and every other array gets null as well, so no layout
    // here is built from a list of roots.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, as does any tag missing from InnerLayoutIdLookup; for example,
    // layout/register12306_verify_0 gives R.layout.register12306_verify.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, as _all, matching BR._all; SparseArray.get gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers for the libraries and common modules these layouts use, and the capacity 4
    // equals their count; commonres is among them, whose PublicToolbarBinding
    // activity_update_password12306_verify includes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is filled only when convertBrIdToString first
   * reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps a tag to its resource layout id. Each key must be the exact string that the matching
   * getDataBinder case compares against, or getLayoutId and getDataBinder will disagree about that
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_register12306_0", com.fenvolia.train.login12306.R.layout.activity_register12306);
      sKeys.put("layout/activity_register12306_verify_0", com.fenvolia.train.login12306.R.layout.activity_register12306_verify);
      sKeys.put("layout/activity_update_password12306_success_0", com.fenvolia.train.login12306.R.layout.activity_update_password12306_success);
      sKeys.put("layout/activity_update_password12306_verify_0", com.fenvolia.train.login12306.R.layout.activity_update_password12306_verify);
      sKeys.put("layout/include_12306_account_used_list_0", com.fenvolia.train.login12306.R.layout.include_12306_account_used_list);
      sKeys.put("layout/include_about12306_0", com.fenvolia.train.login12306.R.layout.include_about12306);
      sKeys.put("layout/login12306_activity_0", com.fenvolia.train.login12306.R.layout.login12306_activity);
      sKeys.put("layout/login12306_activity_account_manager12306_0", com.fenvolia.train.login12306.R.layout.login12306_activity_account_manager12306);
      sKeys.put("layout/register12306_verify_0", com.fenvolia.train.login12306.R.layout.register12306_verify);
    }
  }
}

