/*
 * Resolves this module's nine data-bound layouts in both directions. getDataBinder turns a layout
 * resource id into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root view carries the matching "layout/<name>_0" tag, and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids through InnerBrLookup, and collectDependencies
 * returns the mappers of four other libraries. Both lookup tables are filled in static
 * initializers, so they are complete before any method reads them.
 */
package com.fenvolia.train.coupon;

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
   * The internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of this module's layouts". Adding a layout needs a new unused constant, an entry
   * in both lookup tables and a case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITY_COUPON_MANAGER_NEW = 1;

  private static final int LAYOUT_COUPON_ACTIVITY_CHECK = 2;

  private static final int LAYOUT_COUPON_ACTIVITY_EXCHANGE = 3;

  private static final int LAYOUT_COUPON_ACTIVITY_MANAGER = 4;

  private static final int LAYOUT_COUPON_EXPIRED_FRAGMENT = 5;

  private static final int LAYOUT_COUPON_NO_USED_FRAGMENT = 6;

  private static final int LAYOUT_COUPON_USED_FRAGMENT = 7;

  private static final int LAYOUT_COUPONS_AVAILABLE_FRAGMENT = 8;

  private static final int LAYOUT_COUPONS_AVAILABLE_NO_FRAGMENT = 9;

  /**
   * Maps R.layout ids to the constants above. The capacity 9 matches the nine entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.activity_coupon_manager_new, LAYOUT_ACTIVITY_COUPON_MANAGER_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupon_activity_check, LAYOUT_COUPON_ACTIVITY_CHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupon_activity_exchange, LAYOUT_COUPON_ACTIVITY_EXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupon_activity_manager, LAYOUT_COUPON_ACTIVITY_MANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupon_expired_fragment, LAYOUT_COUPON_EXPIRED_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupon_no_used_fragment, LAYOUT_COUPON_NO_USED_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupon_used_fragment, LAYOUT_COUPON_USED_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupons_available_fragment, LAYOUT_COUPONS_AVAILABLE_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvolia.train.coupon.R.layout.coupons_available_no_fragment, LAYOUT_COUPONS_AVAILABLE_NO_FRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0, which skips the whole block and reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Every known layout's root must carry a tag, because the tag picks the binding class. A
      // view with no tag throws a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITY_COUPON_MANAGER_NEW:
          // For example, a root inflated from activity_coupon_manager_new with tag
          // "layout/activity_coupon_manager_new_0" yields ActivityCouponManagerNewBindingImpl. Any
          // other tag value, even one that is not a String, fails equals and throws an
          // IllegalArgumentException naming the received tag.
          if ("layout/activity_coupon_manager_new_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.ActivityCouponManagerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_manager_new is invalid. Received: " + tag);
        case LAYOUT_COUPON_ACTIVITY_CHECK:
          if ("layout/coupon_activity_check_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponActivityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_activity_check is invalid. Received: " + tag);
        case LAYOUT_COUPON_ACTIVITY_EXCHANGE:
          if ("layout/coupon_activity_exchange_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_activity_exchange is invalid. Received: " + tag);
        case LAYOUT_COUPON_ACTIVITY_MANAGER:
          if ("layout/coupon_activity_manager_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponActivityManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_activity_manager is invalid. Received: " + tag);
        case LAYOUT_COUPON_EXPIRED_FRAGMENT:
          if ("layout/coupon_expired_fragment_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponExpiredFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_expired_fragment is invalid. Received: " + tag);
        case LAYOUT_COUPON_NO_USED_FRAGMENT:
          if ("layout/coupon_no_used_fragment_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponNoUsedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_no_used_fragment is invalid. Received: " + tag);
        case LAYOUT_COUPON_USED_FRAGMENT:
          if ("layout/coupon_used_fragment_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponUsedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_used_fragment is invalid. Received: " + tag);
        case LAYOUT_COUPONS_AVAILABLE_FRAGMENT:
          if ("layout/coupons_available_fragment_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponsAvailableFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupons_available_fragment is invalid. Received: " + tag);
        case LAYOUT_COUPONS_AVAILABLE_NO_FRAGMENT:
          if ("layout/coupons_available_no_fragment_0".equals(tag)) {
            return new com.fenvolia.train.coupon.databinding.CouponsAvailableNoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupons_available_no_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Each constant stored
    // there has its own case, and each case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    // Even for one of this module's layouts this returns null once the first view's tag is
    // present; a missing tag on views[0] is the only case that throws.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tags checked in getDataBinder. For example,
    // "layout/coupon_used_fragment_0" gives R.layout.coupon_used_fragment, and an unlisted tag
    // finds no entry and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so 0 gives "_all" and every other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 4 matches the four mappers added. PublicToolbarBinding, which
    // CouponActivityManagerBinding includes, lives in the commonres package listed here rather
    // than in this module's tables.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built on first use of convertBrIdToString, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this table is built on the first call to getLayoutId. Its nine tag-to-id
   * pairs must stay in step with the tags checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_coupon_manager_new_0", com.fenvolia.train.coupon.R.layout.activity_coupon_manager_new);
      sKeys.put("layout/coupon_activity_check_0", com.fenvolia.train.coupon.R.layout.coupon_activity_check);
      sKeys.put("layout/coupon_activity_exchange_0", com.fenvolia.train.coupon.R.layout.coupon_activity_exchange);
      sKeys.put("layout/coupon_activity_manager_0", com.fenvolia.train.coupon.R.layout.coupon_activity_manager);
      sKeys.put("layout/coupon_expired_fragment_0", com.fenvolia.train.coupon.R.layout.coupon_expired_fragment);
      sKeys.put("layout/coupon_no_used_fragment_0", com.fenvolia.train.coupon.R.layout.coupon_no_used_fragment);
      sKeys.put("layout/coupon_used_fragment_0", com.fenvolia.train.coupon.R.layout.coupon_used_fragment);
      sKeys.put("layout/coupons_available_fragment_0", com.fenvolia.train.coupon.R.layout.coupons_available_fragment);
      sKeys.put("layout/coupons_available_no_fragment_0", com.fenvolia.train.coupon.R.layout.coupons_available_no_fragment);
    }
  }
}
