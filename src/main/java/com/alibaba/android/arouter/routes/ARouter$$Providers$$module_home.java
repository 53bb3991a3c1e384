/*
 * Maps four service interface names to their provider classes, so a caller can ask ARouter for a
 * service by its interface alone. Each entry also carries the route path and group of its
 * provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenvolia.train.home.component.service.IHomeServiceImpl;
import com.fenvolia.train.home.component.service.UDeskImpl;
import com.fenvolia.train.message.service.IMessageServiceImpl;
import com.fenvolia.train.order.service.IOrderServiceImpl;

import java.util.Map;

/**
 * The home part's services by interface name.
 */
public class ARouter$$Providers$$module_home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The groups used in this table (home, message, order and udsk) are the four that
    // ARouter$$Root$$module_home registers.
    providers.put("com.fenvolia.train.commonservice.home.IHomeService", RouteMeta.build(RouteType.PROVIDER, IHomeServiceImpl.class, "/home/service/HomeServiceImpl", "home", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenvolia.train.commonservice.message.service.IMessageService", RouteMeta.build(RouteType.PROVIDER, IMessageServiceImpl.class, "/message/service/IMessageServiceImpl", "message", null, -1, Integer.MIN_VALUE));
    providers.put("com.fenvolia.train.commonservice.order.service.IOrderService", RouteMeta.build(RouteType.PROVIDER, IOrderServiceImpl.class, "/order/service/OrderServiceImpl", "order", null, -1, Integer.MIN_VALUE));
    // The key names the IUDesk interface, and the class that serves it is UDeskImpl from the home
    // component package.
    providers.put("com.fenvolia.train.commonservice.udesk.service.IUDesk", RouteMeta.build(RouteType.PROVIDER, UDeskImpl.class, "/udsk//service/UDeskImpl", "udsk", null, -1, Integer.MIN_VALUE));
  }
}
