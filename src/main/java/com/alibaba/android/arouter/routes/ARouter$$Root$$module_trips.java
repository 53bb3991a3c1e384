package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the trips part: travel (also listed by module_travel), time and SCREEN.
 */
public class ARouter$$Root$$module_trips implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("travel", ARouter$$Group$$travel.class);
    routes.put("time", ARouter$$Group$$time.class);
    routes.put("SCREEN", ARouter$$Group$$SCREEN.class);
  }
}
