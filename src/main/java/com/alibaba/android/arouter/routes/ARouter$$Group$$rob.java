/*
 * Registers the five activities of the "rob" group in the shared route map. Only
 * RobInformationActivity declares extras; the other four pass null. Keys keep the class name's
 * case, while stored paths are lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.rob.activity.RobCreateTaskActivity;
import com.fenvolia.train.rob.activity.RobInformationActivity;
import com.fenvolia.train.rob.activity.RobTicketActivity;
import com.fenvolia.train.rob.activity.RobTrainSelectActivity;
import com.fenvolia.train.rob.activity.RobVerifyTaskActivity;

import java.util.Map;

public class ARouter$$Group$$rob implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rob/RobCreateTaskActivity", RouteMeta.build(RouteType.ACTIVITY, RobCreateTaskActivity.class, "/rob/robcreatetaskactivity", "rob", null, -1, -2147483648));
    // Both extras carry code 8. The key and code of "pay_order_id" match those declared on the
    // hotel and good order-detail routes, so the same extra fits all of these screens.
    atlas.put("/rob/RobInformationActivity", RouteMeta.build(RouteType.ACTIVITY, RobInformationActivity.class, "/rob/robinformationactivity", "rob", new java.util.HashMap<String, Integer>(){{put("rob_information_detail_bundle", 8); put("pay_order_id", 8); }}, -1, -2147483648));
    atlas.put("/rob/RobTicketActivity", RouteMeta.build(RouteType.ACTIVITY, RobTicketActivity.class, "/rob/robticketactivity", "rob", null, -1, -2147483648));
    atlas.put("/rob/RobTrainSelectActivity", RouteMeta.build(RouteType.ACTIVITY, RobTrainSelectActivity.class, "/rob/robtrainselectactivity", "rob", null, -1, -2147483648));
    atlas.put("/rob/RobVerifyTaskActivity", RouteMeta.build(RouteType.ACTIVITY, RobVerifyTaskActivity.class, "/rob/robverifytaskactivity", "rob", null, -1, -2147483648));
  }
}
