/*
 * Maps the travel, timetable and screen service interfaces to their provider classes by full
 * interface name. Each entry carries the path and group of that provider's route, and those groups
 * are listed in ARouter$$Root$$module_trips.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.fenvolia.train.screen.common.service.IScreenServiceImpl;
import com.fenvolia.train.time.service.IPassePartServiceImpl;
import com.fenvolia.train.travel.component.service.ITravelServiceImpl;

import java.util.Map;

/**
 * The trips part's services by interface name.
 */
public class ARouter$$Providers$$module_trips implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.fenvolia.train.commonservice.travel.service.ITravelService", RouteMeta.build(RouteType.PROVIDER, ITravelServiceImpl.class, "/travel/service/ITravelServiceImpl", "travel", null, -1, Integer.MIN_VALUE));
    // The timetable interface is served by IPassePartServiceImpl; its path matches the provider
    // route in ARouter$$Group$$time.
    providers.put("com.fenvolia.train.commonservice.timetable.service.ITimeTableService", RouteMeta.build(RouteType.PROVIDER, IPassePartServiceImpl.class, "/time/PassePartServiceImpl", "time", null, -1, Integer.MIN_VALUE));
    // Group "SCREEN" is upper case here, as in ARouter$$Group$$SCREEN; a lower-case group would
    // not match its root entry.
    providers.put("com.fenvolia.train.commonservice.screen.IScreenService", RouteMeta.build(RouteType.PROVIDER, IScreenServiceImpl.class, "/SCREEN/ScreenService", "SCREEN", null, -1, Integer.MIN_VALUE));
  }
}
