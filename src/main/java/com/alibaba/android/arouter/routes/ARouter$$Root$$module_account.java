package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the account part (login, mine, setting, address, coupon, wallet), in the form
 * arouter-compiler writes: groups are only found through a root.
 */
public class ARouter$$Root$$module_account implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("customer", ARouter$$Group$$customer.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("coupon", ARouter$$Group$$coupon.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
    routes.put("address", ARouter$$Group$$address.class);
  }
}
