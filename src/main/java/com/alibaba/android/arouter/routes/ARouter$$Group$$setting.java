/*
 * Registers the seven activities of group setting, keyed by path, into the map ARouter fills when
 * a setting route is first used. The group is reached through the "setting" entry of
 * ARouter$$Root$$module_account, and every key here must start with "/setting/" to land in it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for group "setting", in the form arouter-compiler writes.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup goes by the map key, which keeps its case, while the path stored in the meta is the
    // lowercased form of the same route.
    atlas.put("/setting/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.setting.activity.AboutActivity.class, "/setting/aboutactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/MessageNotificationActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.setting.activity.MessageNotificationActivity.class, "/setting/messagenotificationactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/OSSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.setting.activity.OSSettingActivity.class, "/setting/ossettingactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/PrivacySettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.setting.activity.PrivacySettingActivity.class, "/setting/privacysettingactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/SelfInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.setting.activity.SelfInfoActivity.class, "/setting/selfinfoactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.setting.activity.SettingActivity.class, "/setting/settingactivity", "setting", null, -1, -2147483648));
    // null in the paramsType slot means no parameter types are registered for any of these routes.
    atlas.put("/setting/UpdatePhoneNumActivity", RouteMeta.build(RouteType.ACTIVITY, com.fenvolia.train.setting.activity.UpdatePhoneNumActivity.class, "/setting/updatephonenumactivity", "setting", null, -1, -2147483648));
  }
}
