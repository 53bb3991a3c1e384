/*
 * Registers group time: four timetable activities and one provider, keyed by path. ARouter reaches
 * this table through the "time" entry of ARouter$$Root$$module_trips, the same root that lists
 * SCREEN and travel.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.time.activity.CarNumInfoActivity;
import com.fenvolia.train.time.activity.StationSelectActivity;
import com.fenvolia.train.time.activity.TimeTableActivity;
import com.fenvolia.train.time.activity.TrainListActivity;
import com.fenvolia.train.time.service.IPassePartServiceImpl;

import java.util.Map;

/**
 * Routes of group "time" (the timetable screens and the timetable service).
 */
public class ARouter$$Group$$time implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last two arguments, priority -1 and Integer.MIN_VALUE, are the same for every route in
    // this table.
    atlas.put("/time/CarNumInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CarNumInfoActivity.class, "/time/carnuminfoactivity", "time", null, -1, Integer.MIN_VALUE));
    // ARouter$$Providers$$module_trips gives ITimeTableService this same path, so a lookup by that
    // interface resolves to IPassePartServiceImpl.
    atlas.put("/time/PassePartServiceImpl", RouteMeta.build(RouteType.PROVIDER, IPassePartServiceImpl.class, "/time/passepartserviceimpl", "time", null, -1, Integer.MIN_VALUE));
    atlas.put("/time/StationSelectActivity", RouteMeta.build(RouteType.ACTIVITY, StationSelectActivity.class, "/time/stationselectactivity", "time", null, -1, Integer.MIN_VALUE));
    atlas.put("/time/TimeTableActivity", RouteMeta.build(RouteType.ACTIVITY, TimeTableActivity.class, "/time/timetableactivity", "time", null, -1, Integer.MIN_VALUE));
    atlas.put("/time/TrainListActivity", RouteMeta.build(RouteType.ACTIVITY, TrainListActivity.class, "/time/trainlistactivity", "time", null, -1, Integer.MIN_VALUE));
  }
}
