/*
 * Registers the five routes of the "coupon" group into the route map passed to loadInto: three
 * activities, one fragment and one provider. Each entry is keyed by a mixed-case path, while the
 * RouteMeta stores that same path in lower case. Every entry uses -1 and Integer.MIN_VALUE as the
 * last two build arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.coupon.activity.CouponCheckActivity;
import com.fenvolia.train.coupon.activity.CouponExchangeActivity;
import com.fenvolia.train.coupon.activity.CouponManagerFragment;
import com.fenvolia.train.coupon.activity.CouponManagerNewActivity;
import com.fenvolia.train.coupon.component.service.ICouponServiceImpl;

import java.util.Map;

public class ARouter$$Group$$coupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map beside the activity lists the extras it declares, here a single "coupon_bean" key
    // with type code 10. Routes with no extras pass null instead.
    atlas.put("/coupon/CouponCheckActivity", RouteMeta.build(RouteType.ACTIVITY, CouponCheckActivity.class, "/coupon/couponcheckactivity", "coupon", new java.util.HashMap<String, Integer>(){{put("coupon_bean", 10); }}, -1, -2147483648));
    atlas.put("/coupon/CouponExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, CouponExchangeActivity.class, "/coupon/couponexchangeactivity", "coupon", null, -1, -2147483648));
    // The key names CouponManagerActivity, but the target class is CouponManagerNewActivity.
    // Callers go by the key, so the class can change without touching them.
    atlas.put("/coupon/CouponManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CouponManagerNewActivity.class, "/coupon/couponmanageractivity", "coupon", null, -1, -2147483648));
    atlas.put("/coupon/coupon_manager_fragment", RouteMeta.build(RouteType.FRAGMENT, CouponManagerFragment.class, "/coupon/coupon_manager_fragment", "coupon", null, -1, -2147483648));
    atlas.put("/coupon/service/ICouponServiceImpl", RouteMeta.build(RouteType.PROVIDER, ICouponServiceImpl.class, "/coupon/service/icouponserviceimpl", "coupon", null, -1, -2147483648));
  }
}
