/*
 * Registers one provider, HotelServiceImpl, under the "service" group rather than "hotel". It is
 * loaded with this group's table and found under the "/service/HotelServiceImpl" key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.hotel.service.HotelServiceImpl;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/HotelServiceImpl", RouteMeta.build(RouteType.PROVIDER, HotelServiceImpl.class, "/service/hotelserviceimpl", "service", null, -1, -2147483648));
  }
}
