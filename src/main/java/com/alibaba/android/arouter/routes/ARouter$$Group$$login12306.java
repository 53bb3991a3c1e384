/*
 * Registers the "login12306" group: six account-related activities and one provider. The segment
 * after the group in each key keeps its class name's case, and the RouteMeta path is that key in
 * lower case. Only Login12306Activity declares an extra; every other entry passes null. Adding a
 * route means adding another put with a key that is unique within the shared map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.loign12306.activity.AccountManager12306Activity;
import com.fenvolia.train.loign12306.activity.Login12306Activity;
import com.fenvolia.train.loign12306.activity.Register12306Activity;
import com.fenvolia.train.loign12306.activity.Register12306VerifyActivity;
import com.fenvolia.train.loign12306.activity.UpdatePassword12306SuccessActivity;
import com.fenvolia.train.loign12306.activity.UpdatePassword12306VerifyActivity;
import com.fenvolia.train.loign12306.component.service.Login12306ServiceImpl;

import java.util.Map;

public class ARouter$$Group$$login12306 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login12306/AccountManager12306Activity", RouteMeta.build(RouteType.ACTIVITY, AccountManager12306Activity.class, "/login12306/accountmanager12306activity", "login12306", null, -1, -2147483648));
    // The single extra "ticket_to_type" is recorded with type code 3, the same code "refund_type"
    // has in the good group.
    atlas.put("/login12306/Login12306Activity", RouteMeta.build(RouteType.ACTIVITY, Login12306Activity.class, "/login12306/login12306activity", "login12306", new java.util.HashMap<String, Integer>(){{put("ticket_to_type", 3); }}, -1, -2147483648));
    atlas.put("/login12306/Register12306Activity", RouteMeta.build(RouteType.ACTIVITY, Register12306Activity.class, "/login12306/register12306activity", "login12306", null, -1, -2147483648));
    atlas.put("/login12306/Register12306VerifyActivity", RouteMeta.build(RouteType.ACTIVITY, Register12306VerifyActivity.class, "/login12306/register12306verifyactivity", "login12306", null, -1, -2147483648));
    atlas.put("/login12306/UpdatePassword12306SuccessActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePassword12306SuccessActivity.class, "/login12306/updatepassword12306successactivity", "login12306", null, -1, -2147483648));
    atlas.put("/login12306/UpdatePassword12306VerifyActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePassword12306VerifyActivity.class, "/login12306/updatepassword12306verifyactivity", "login12306", null, -1, -2147483648));
    // The provider sits under a "service" sub-path yet stays in the "login12306" group. The group
    // argument and the first path segment decide which table holds it, not the path depth.
    atlas.put("/login12306/service/Login12306ServiceImpl", RouteMeta.build(RouteType.PROVIDER, Login12306ServiceImpl.class, "/login12306/service/login12306serviceimpl", "login12306", null, -1, -2147483648));
  }
}
