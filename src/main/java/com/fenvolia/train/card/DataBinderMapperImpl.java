/*
 * Resolves binding objects for the card module's thirteen layouts. A layout resource id is first
 * turned into a small private index through INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder then switches
 * on that index, checks the root view's tag against the one string expected for that layout, and
 * builds the matching binding class. getLayoutId works the other way, from a tag string to a
 * resource id, and convertBrIdToString names binding variables. Ids that are not this module's own
 * give 0 or null here, which leaves them to other mappers such as those returned by
 * collectDependencies.
 */
package com.fenvolia.train.card;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.databinding.CardActivityBleDeviceOptionsBindingImpl;
import com.fenvolia.train.card.databinding.CardActivityBleLostHistoryListBindingImpl;
import com.fenvolia.train.card.databinding.CardActivityBleMapBindingImpl;
import com.fenvolia.train.card.databinding.CardActivityBleSettingsBindingImpl;
import com.fenvolia.train.card.databinding.CardActivityPhoneToneBindingImpl;
import com.fenvolia.train.card.databinding.CardBleDeviceFragmentBindingImpl;
import com.fenvolia.train.card.databinding.CardBlePhoneAlarmActivityBindingImpl;
import com.fenvolia.train.card.databinding.CardBlePrepFragmentBindingImpl;
import com.fenvolia.train.card.databinding.CardBleSearchDeviceFragmentBindingImpl;
import com.fenvolia.train.card.databinding.CardBleSearchFragmentBindingImpl;
import com.fenvolia.train.card.databinding.CardBleSearchMainActivityBindingImpl;
import com.fenvolia.train.card.databinding.CardFragmentSelfBaggageBindingImpl;
import com.fenvolia.train.card.databinding.CardLuggageActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices must stay above 0: getDataBinder treats 0, which SparseIntArray.get returns for a
   * missing key, as a layout that is not in this module.
   */
  private static final int LAYOUT_CARD_ACTIVITY_BLE_DEVICE_OPTIONS = 1;

  private static final int LAYOUT_CARD_ACTIVITY_BLE_LOST_HISTORY_LIST = 2;

  private static final int LAYOUT_CARD_ACTIVITY_BLE_MAP = 3;

  private static final int LAYOUT_CARD_ACTIVITY_BLE_SETTINGS = 4;

  private static final int LAYOUT_CARD_ACTIVITY_PHONE_TONE = 5;

  private static final int LAYOUT_CARD_BLE_DEVICE_FRAGMENT = 6;

  private static final int LAYOUT_CARD_BLE_PHONE_ALARM_ACTIVITY = 7;

  private static final int LAYOUT_CARD_BLE_PREP_FRAGMENT = 8;

  private static final int LAYOUT_CARD_BLE_SEARCH_DEVICE_FRAGMENT = 9;

  private static final int LAYOUT_CARD_BLE_SEARCH_FRAGMENT = 10;

  private static final int LAYOUT_CARD_BLE_SEARCH_MAIN_ACTIVITY = 11;

  private static final int LAYOUT_CARD_FRAGMENT_SELF_BAGGAGE = 12;

  /**
   * The highest index equals the number of layouts; a new layout needs its own index, a lookup
   * entry below, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or it
   * resolves in one place and not another.
   */
  private static final int LAYOUT_CARD_LUGGAGE_ACTIVITY = 13;

  /**
   * The capacity of 13 matches the entries put below; it only sizes the backing arrays, so further
   * entries still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each line pairs a layout resource id with its private index; for example,
    // R.layout.card_activity_ble_map maps to 3, which later selects the
    // LAYOUT_CARD_ACTIVITY_BLE_MAP case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_activity_ble_device_options, LAYOUT_CARD_ACTIVITY_BLE_DEVICE_OPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_activity_ble_lost_history_list, LAYOUT_CARD_ACTIVITY_BLE_LOST_HISTORY_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_activity_ble_map, LAYOUT_CARD_ACTIVITY_BLE_MAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_activity_ble_settings, LAYOUT_CARD_ACTIVITY_BLE_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_activity_phone_tone, LAYOUT_CARD_ACTIVITY_PHONE_TONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_ble_device_fragment, LAYOUT_CARD_BLE_DEVICE_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_ble_phone_alarm_activity, LAYOUT_CARD_BLE_PHONE_ALARM_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_ble_prep_fragment, LAYOUT_CARD_BLE_PREP_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_ble_search_device_fragment, LAYOUT_CARD_BLE_SEARCH_DEVICE_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_ble_search_fragment, LAYOUT_CARD_BLE_SEARCH_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_ble_search_main_activity, LAYOUT_CARD_BLE_SEARCH_MAIN_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_fragment_self_baggage, LAYOUT_CARD_FRAGMENT_SELF_BAGGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.card.R.layout.card_luggage_activity, LAYOUT_CARD_LUGGAGE_ACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block gives 0 here, so the method skips the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every known layout whose root has no tag fails with
      // a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.card_luggage_activity gives index 13; a root tagged
      // "layout/card_luggage_activity_0" yields a new CardLuggageActivityBindingImpl, while any
      // other tag throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_CARD_ACTIVITY_BLE_DEVICE_OPTIONS: {
          // The tag must equal this exact string; equals is called on the literal, so a tag of
          // another type, such as an Integer, fails the match and throws below.
          if ("layout/card_activity_ble_device_options_0".equals(tag)) {
            return new CardActivityBleDeviceOptionsBindingImpl(component, view);
          }
          // A known layout with the wrong tag is an error, not a null result, so callers never get
          // a binding built for mismatched views.
          throw new IllegalArgumentException("The tag for card_activity_ble_device_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_ACTIVITY_BLE_LOST_HISTORY_LIST: {
          if ("layout/card_activity_ble_lost_history_list_0".equals(tag)) {
            return new CardActivityBleLostHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_activity_ble_lost_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_ACTIVITY_BLE_MAP: {
          if ("layout/card_activity_ble_map_0".equals(tag)) {
            return new CardActivityBleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_activity_ble_map is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_ACTIVITY_BLE_SETTINGS: {
          if ("layout/card_activity_ble_settings_0".equals(tag)) {
            return new CardActivityBleSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_activity_ble_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_ACTIVITY_PHONE_TONE: {
          if ("layout/card_activity_phone_tone_0".equals(tag)) {
            return new CardActivityPhoneToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_activity_phone_tone is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_BLE_DEVICE_FRAGMENT: {
          if ("layout/card_ble_device_fragment_0".equals(tag)) {
            return new CardBleDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_ble_device_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_BLE_PHONE_ALARM_ACTIVITY: {
          if ("layout/card_ble_phone_alarm_activity_0".equals(tag)) {
            return new CardBlePhoneAlarmActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_ble_phone_alarm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_BLE_PREP_FRAGMENT: {
          if ("layout/card_ble_prep_fragment_0".equals(tag)) {
            return new CardBlePrepFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_ble_prep_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_BLE_SEARCH_DEVICE_FRAGMENT: {
          if ("layout/card_ble_search_device_fragment_0".equals(tag)) {
            return new CardBleSearchDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_ble_search_device_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_BLE_SEARCH_FRAGMENT: {
          if ("layout/card_ble_search_fragment_0".equals(tag)) {
            return new CardBleSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_ble_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_BLE_SEARCH_MAIN_ACTIVITY: {
          if ("layout/card_ble_search_main_activity_0".equals(tag)) {
            return new CardBleSearchMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_ble_search_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_FRAGMENT_SELF_BAGGAGE: {
          if ("layout/card_fragment_self_baggage_0".equals(tag)) {
            return new CardFragmentSelfBaggageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_fragment_self_baggage is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD_LUGGAGE_ACTIVITY: {
          if ("layout/card_luggage_activity_0".equals(tag)) {
            return new CardLuggageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_luggage_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts, since each of the thirteen
    // cases above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first root must still carry a tag, but no case here builds a binding
    // from several roots, so every path of this method ends in null.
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
    // A null tag maps to 0, the same value returned for a tag that is not one of this module's.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/card_activity_ble_map_0" gives R.layout.card_activity_ble_map; the null
    // check before unboxing turns a missing key into 0 rather than a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than BindingVariableIds.all, which maps to
    // "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the four mappers added below; each belongs to another package and
    // covers the layouts and ids this mapper answers with 0 or null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its map is built on the first call to convertBrIdToString, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BindingVariableIds.all, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, also built on first use; its keys must
   * match the tag strings checked in getDataBinder, or a tag would resolve here yet fail there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each key is the tag string a layout's root view carries; each value is the same resource
      // id put into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/card_activity_ble_device_options_0", com.fenvolia.train.card.R.layout.card_activity_ble_device_options);
      sKeys.put("layout/card_activity_ble_lost_history_list_0", com.fenvolia.train.card.R.layout.card_activity_ble_lost_history_list);
      sKeys.put("layout/card_activity_ble_map_0", com.fenvolia.train.card.R.layout.card_activity_ble_map);
      sKeys.put("layout/card_activity_ble_settings_0", com.fenvolia.train.card.R.layout.card_activity_ble_settings);
      sKeys.put("layout/card_activity_phone_tone_0", com.fenvolia.train.card.R.layout.card_activity_phone_tone);
      sKeys.put("layout/card_ble_device_fragment_0", com.fenvolia.train.card.R.layout.card_ble_device_fragment);
      sKeys.put("layout/card_ble_phone_alarm_activity_0", com.fenvolia.train.card.R.layout.card_ble_phone_alarm_activity);
      sKeys.put("layout/card_ble_prep_fragment_0", com.fenvolia.train.card.R.layout.card_ble_prep_fragment);
      sKeys.put("layout/card_ble_search_device_fragment_0", com.fenvolia.train.card.R.layout.card_ble_search_device_fragment);
      sKeys.put("layout/card_ble_search_fragment_0", com.fenvolia.train.card.R.layout.card_ble_search_fragment);
      sKeys.put("layout/card_ble_search_main_activity_0", com.fenvolia.train.card.R.layout.card_ble_search_main_activity);
      sKeys.put("layout/card_fragment_self_baggage_0", com.fenvolia.train.card.R.layout.card_fragment_self_baggage);
      sKeys.put("layout/card_luggage_activity_0", com.fenvolia.train.card.R.layout.card_luggage_activity);
    }
  }
}
