/*
 * Registers the three routes of group SCREEN (two activities and one provider) into the map
 * ARouter passes in, each keyed by its full path. ARouter reaches this table through the "SCREEN"
 * entry in ARouter$$Root$$module_trips, and group names keep their case, so every key here must
 * start with "/SCREEN/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.screen.activity.BigScreenActivity;
import com.fenvolia.train.screen.activity.BigScreenTrainTimeInfoActivity;
import com.fenvolia.train.screen.common.service.IScreenServiceImpl;

import java.util.Map;

/**
 * Routes of group "SCREEN" (the station board, its train screen and the board service).
 */
public class ARouter$$Group$$SCREEN implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/SCREEN/BigScreenTrainTimeInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BigScreenTrainTimeInfoActivity.class, "/screen/bigscreentraintimeinfoactivity", "SCREEN", null, -1, Integer.MIN_VALUE));
    // This provider's path and group are the ones ARouter$$Providers$$module_trips gives
    // IScreenService, so a lookup by interface and one by path reach the same class.
    atlas.put("/SCREEN/ScreenService", RouteMeta.build(RouteType.PROVIDER, IScreenServiceImpl.class, "/screen/screenservice", "SCREEN", null, -1, Integer.MIN_VALUE));
    atlas.put("/SCREEN/StationBigScreenActivity", RouteMeta.build(RouteType.ACTIVITY, BigScreenActivity.class, "/screen/stationbigscreenactivity", "SCREEN", null, -1, Integer.MIN_VALUE));
  }
}
