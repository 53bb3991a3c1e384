/*
 * Registers the two scan activities of the "scan" group, neither of which declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.scan.activity.ScanActivity;
import com.fenvolia.train.scan.activity.ScanByHMSActivity;

import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scan/ScanActivity", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/scan/scanactivity", "scan", null, -1, -2147483648));
    // Each scan screen has its own key, so the caller chooses which one opens by path. This table
    // does not pick between them.
    atlas.put("/scan/ScanByHMSActivity", RouteMeta.build(RouteType.ACTIVITY, ScanByHMSActivity.class, "/scan/scanbyhmsactivity", "scan", null, -1, -2147483648));
  }
}
