/*
 * Maps the login and mine service interfaces, by full interface name, to their provider classes.
 * This lets ARouter's navigation(Class) find a service without knowing its path, and each entry
 * carries that provider's route path and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenvolia.train.login.service.ILoginServiceImpl;
import com.fenvolia.train.mine.service.IMineServiceImpl;

import java.util.Map;

/**
 * The account part's services by interface name, in the form arouter-compiler writes
 * (ICouponService is in ARouter$$Providers$$module_coupon).
 */
public class ARouter$$Providers$$module_account implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fenvolia.train.commonservice.login.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, ILoginServiceImpl.class, "/login/service/ILoginServiceImpl", "login", null, -1, -2147483648));
    // Group mine is registered in ARouter$$Root$$module_account, which is how this entry's route
    // group is found.
    providers.put("com.fenvolia.train.commonservice.mine.service.IMineService", RouteMeta.build(RouteType.PROVIDER, IMineServiceImpl.class, "/mine/service/MineServiceImpl", "mine", null, -1, -2147483648));
  }
}
