/*
 * Registers the two address activities under group address; ARouter loads this table through the
 * "address" entry of ARouter$$Root$$module_account.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "address", in the form arouter-compiler writes.
 */
public class ARouter$$Group$$address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // -2147483648 is Integer.MIN_VALUE, the same value the other tables pass in this last slot,
    // and the priority is -1 here as well.
    atlas.put("/address/AddressManagerActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.address.activity.AddressManagerActivity.class, "/address/addressmanageractivity", "address", null, -1, -2147483648));
    atlas.put("/address/AddressUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.address.activity.AddressUpdateActivity.class, "/address/addressupdateactivity", "address", null, -1, -2147483648));
  }
}
