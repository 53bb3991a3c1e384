/*
 * Registers group login's routes: the login activity and the login service provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "login", in the form arouter-compiler writes.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.login.activity.LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    // Same path and group as the ILoginService entry in ARouter$$Providers$$module_account, so a
    // lookup by interface and one by path both reach ILoginServiceImpl.
    atlas.put("/login/service/ILoginServiceImpl", RouteMeta.build(RouteType.PROVIDER, com.fenvolia.train.login.service.ILoginServiceImpl.class, "/login/service/iloginserviceimpl", "login", null, -1, -2147483648));
  }
}
