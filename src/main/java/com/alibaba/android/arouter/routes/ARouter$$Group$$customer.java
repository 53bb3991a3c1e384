/*
 * Registers the single route of group customer, whose destination class sits in the mine package;
 * ARouter reaches it through the "customer" entry of ARouter$$Root$$module_account.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "customer", in the form arouter-compiler writes.
 */
public class ARouter$$Group$$customer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/customer/CustomerServiceActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.mine.activity.CustomerServiceActivity.class, "/customer/customerserviceactivity", "customer", null, -1, -2147483648));
  }
}
