package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the home part: home, message, order and udsk.
 */
public class ARouter$$Root$$module_home implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("udsk", ARouter$$Group$$udsk.class);
  }
}
