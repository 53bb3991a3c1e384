/*
 * Maps the five "pay" group keys to their activity classes in the route map handed to loadInto.
 * The key keeps the class name's case, and the RouteMeta path is its lower-case form.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.pay.activity.OrderingPayResultActivity;
import com.fenvolia.train.pay.activity.PayPlatformActivity;
import com.fenvolia.train.pay.activity.PayResultActivity;
import com.fenvolia.train.pay.activity.PaySelectedActivity;
import com.fenvolia.train.pay.activity.RobPayActivity;

import java.util.Map;

/**
 * Route table for group "pay". None of its five activities declares typed extras, so each passes
 * null as the parameter map.
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  /**
   * Every entry uses priority -1 and extra Integer.MIN_VALUE as the last two RouteMeta.build
   * arguments. The put calls add to the caller's map and return nothing, so a duplicate key would
   * quietly replace the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/OrderingPayResultActivity", RouteMeta.build(RouteType.ACTIVITY, OrderingPayResultActivity.class, "/pay/orderingpayresultactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/PayPlatformActivity", RouteMeta.build(RouteType.ACTIVITY, PayPlatformActivity.class, "/pay/payplatformactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/PayResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/pay/payresultactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/PaySelectedActivity", RouteMeta.build(RouteType.ACTIVITY, PaySelectedActivity.class, "/pay/payselectedactivity", "pay", null, -1, -2147483648));
    // RobPayActivity belongs to the "pay" group here because its key starts with "/pay" and its
    // group argument is "pay", whatever the class is named.
    atlas.put("/pay/RobPayActivity", RouteMeta.build(RouteType.ACTIVITY, RobPayActivity.class, "/pay/robpayactivity", "pay", null, -1, -2147483648));
  }
}
