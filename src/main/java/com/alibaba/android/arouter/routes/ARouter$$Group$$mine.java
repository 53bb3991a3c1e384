/*
 * Registers the four routes of the "mine" group into the shared route map: two activities, a
 * fragment and a provider. None of them declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.mine.activity.FeedBackActivity;
import com.fenvolia.train.mine.activity.HelpActivity;
import com.fenvolia.train.mine.fragment.MinePageNewFragment;
import com.fenvolia.train.mine.service.IMineServiceImpl;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mine/feedbackactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/HelpActivity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/mine/helpactivity", "mine", null, -1, -2147483648));
    // Keys and classes differ here: "/mine/MinePageFragment" resolves to MinePageNewFragment, and
    // the next key resolves to IMineServiceImpl. Renaming a class therefore leaves the key that
    // callers use unchanged.
    atlas.put("/mine/MinePageFragment", RouteMeta.build(RouteType.FRAGMENT, MinePageNewFragment.class, "/mine/minepagefragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/service/MineServiceImpl", RouteMeta.build(RouteType.PROVIDER, IMineServiceImpl.class, "/mine/service/mineserviceimpl", "mine", null, -1, -2147483648));
  }
}
