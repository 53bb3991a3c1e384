/*
 * Resolves the setting module's seven layouts to their binding classes, and root tags back to
 * layout ids. The static layoutIds table turns an R.layout id into a local number from 1 to 7.
 * getDataBinder switches on that number and builds the binding only after the root view's tag
 * matches the expected "layout/<name>_0" string, while getLayoutId reverses the mapping through
 * TagLayoutIds. Adding a layout means keeping four things in step: a constant, a layoutIds entry,
 * a switch case and a TagLayoutIds entry.
 */
package com.fenvolia.train.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.setting.databinding.ActivityAboutBindingImpl;
import com.fenvolia.train.setting.databinding.ActivityMessageNotificationBindingImpl;
import com.fenvolia.train.setting.databinding.ActivityOssettingBindingImpl;
import com.fenvolia.train.setting.databinding.ActivityPrivacySettingBindingImpl;
import com.fenvolia.train.setting.databinding.ActivitySelfInfoBindingImpl;
import com.fenvolia.train.setting.databinding.ActivityUpdatePhoneNumBindingImpl;
import com.fenvolia.train.setting.databinding.SettingActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes (in the form
 * the data-binding compiler writes).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not one of these layouts". The numbers must be distinct, since they
   * serve as case labels.
   */
  private static final int layoutActivityAbout = 1;

  private static final int layoutActivityMessageNotification = 2;

  private static final int layoutActivityOssetting = 3;

  private static final int layoutActivityPrivacySetting = 4;

  private static final int layoutActivitySelfInfo = 5;

  private static final int layoutActivityUpdatePhoneNum = 6;

  private static final int layoutSettingActivity = 7;

  /**
   * Filled once by the static block when the class loads; keys are R.layout ids, values are the
   * local numbers above.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.activity_about, layoutActivityAbout);
    layoutIds.put(R.layout.activity_message_notification, layoutActivityMessageNotification);
    layoutIds.put(R.layout.activity_ossetting, layoutActivityOssetting);
    layoutIds.put(R.layout.activity_privacy_setting, layoutActivityPrivacySetting);
    layoutIds.put(R.layout.activity_self_info, layoutActivitySelfInfo);
    layoutIds.put(R.layout.activity_update_phone_num, layoutActivityUpdatePhoneNum);
    layoutIds.put(R.layout.setting_activity, layoutSettingActivity);
  }

  /**
   * Supplies four other mappers (the androidx base adapters, two libraries and the commonres
   * module) so their layouts and ids resolve alongside these ones; each call creates new
   * instances.
   */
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
   * Example: R.layout.activity_about gives local number 1, and a root tagged
   * "layout/activity_about_0" then yields a new ActivityAboutBindingImpl. A layout id missing from
   * the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so an untagged root of a known layout throws
      // RuntimeException. A tagged root with the wrong tag throws IllegalArgumentException in its
      // case instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutActivityAbout: {
          // Comparing from the literal works for any tag type: a tag that isn't a String is simply
          // unequal and falls through to the exception.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  layoutActivityMessageNotification: {
          if ("layout/activity_message_notification_0".equals(tag)) {
            return new ActivityMessageNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + tag);
        }
        case  layoutActivityOssetting: {
          if ("layout/activity_ossetting_0".equals(tag)) {
            return new ActivityOssettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ossetting is invalid. Received: " + tag);
        }
        case  layoutActivityPrivacySetting: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  layoutActivitySelfInfo: {
          if ("layout/activity_self_info_0".equals(tag)) {
            return new ActivitySelfInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_info is invalid. Received: " + tag);
        }
        case  layoutActivityUpdatePhoneNum: {
          if ("layout/activity_update_phone_num_0".equals(tag)) {
            return new ActivityUpdatePhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone_num is invalid. Received: " + tag);
        }
        case  layoutSettingActivity: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from layoutIds; all seven local numbers have a case, so the
    // switch itself never falls through to here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of TagLayoutIds runs its static block and builds the map. A missing key gives
    // null, which is turned into 0 before unboxing.
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose root is several views. For an id of this module it only checks that the
   * first view has a tag, and it returns null whenever it doesn't throw, so no binding is built
   * from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns before views[0] is read, which would throw on an empty array.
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

  /**
   * Gives "_all" for id 0 and null for any other id, since SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Holder class whose map covers all seven layouts; its keys must match the tags checked in
   * getDataBinder exactly.
   */
  private static class TagLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(7);

    static {
      layoutIdsByTag.put("layout/activity_about_0", R.layout.activity_about);
      layoutIdsByTag.put("layout/activity_message_notification_0", R.layout.activity_message_notification);
      layoutIdsByTag.put("layout/activity_ossetting_0", R.layout.activity_ossetting);
      layoutIdsByTag.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      layoutIdsByTag.put("layout/activity_self_info_0", R.layout.activity_self_info);
      layoutIdsByTag.put("layout/activity_update_phone_num_0", R.layout.activity_update_phone_num);
      layoutIdsByTag.put("layout/setting_activity_0", R.layout.setting_activity);
    }
  }
}
