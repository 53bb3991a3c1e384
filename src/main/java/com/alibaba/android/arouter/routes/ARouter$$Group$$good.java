/*
 * Fills the route map with the eleven entries of the "good" group: ten activities and one
 * provider. The put calls only add to the caller's map, so a key already present from elsewhere
 * would be replaced by these values. The keys within this group are all distinct. Most activities
 * declare typed extras, and several of them share the same key names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.good.activity.CommentDetailsActivity;
import com.fenvolia.train.good.activity.GoodActivity;
import com.fenvolia.train.good.activity.GoodCommentActivity;
import com.fenvolia.train.good.activity.GoodInvoiceActivity;
import com.fenvolia.train.good.activity.GoodLogisticsActivity;
import com.fenvolia.train.good.activity.GoodOrderDetailsActivity;
import com.fenvolia.train.good.activity.GoodRefundDetailsActivity;
import com.fenvolia.train.good.activity.PostCommentsActivity;
import com.fenvolia.train.good.activity.RequestRefundActivity;
import com.fenvolia.train.good.activity.WriteLogisticsActivity;
import com.fenvolia.train.good.service.IGoodServiceImpl;

import java.util.Map;

public class ARouter$$Group$$good implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/good/CommentDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommentDetailsActivity.class, "/good/commentdetailsactivity", "good", new java.util.HashMap<String, Integer>(){{put("goods", 10); put("order_Id", 4); }}, -1, -2147483648));
    atlas.put("/good/GoodActivity", RouteMeta.build(RouteType.ACTIVITY, GoodActivity.class, "/good/goodactivity", "good", null, -1, -2147483648));
    atlas.put("/good/GoodCommentActivity", RouteMeta.build(RouteType.ACTIVITY, GoodCommentActivity.class, "/good/goodcommentactivity", "good", new java.util.HashMap<String, Integer>(){{put("order_Id", 4); }}, -1, -2147483648));
    // Other routes here give "order_Id" type code 4, but this one records it with code 8, the same
    // code as its price and image extras. As a result, the same key does not carry one declared
    // type across the group.
    atlas.put("/good/GoodInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, GoodInvoiceActivity.class, "/good/goodinvoiceactivity", "good", new java.util.HashMap<String, Integer>(){{put("good_price", 8); put("good_image", 8); put("order_Id", 8); }}, -1, -2147483648));
    atlas.put("/good/GoodLogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodLogisticsActivity.class, "/good/goodlogisticsactivity", "good", new java.util.HashMap<String, Integer>(){{put("order_Id", 4); }}, -1, -2147483648));
    // This route mixes codes: "order_Id" keeps code 4 while "pay_order_id" uses code 8, matching
    // how "pay_order_id" is declared on the hotel and rob order routes.
    atlas.put("/good/GoodOrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodOrderDetailsActivity.class, "/good/goodorderdetailsactivity", "good", new java.util.HashMap<String, Integer>(){{put("order_Id", 4); put("pay_order_id", 8); }}, -1, -2147483648));
    atlas.put("/good/GoodRefundDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodRefundDetailsActivity.class, "/good/goodrefunddetailsactivity", "good", new java.util.HashMap<String, Integer>(){{put("return_code", 4); }}, -1, -2147483648));
    atlas.put("/good/PostCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, PostCommentsActivity.class, "/good/postcommentsactivity", "good", new java.util.HashMap<String, Integer>(){{put("goods", 10); put("order_Id", 4); }}, -1, -2147483648));
    // Three extras are declared here. The order of the put calls inside the anonymous HashMap has
    // no effect, since each extra is looked up by its name.
    atlas.put("/good/RequestRefundActivity", RouteMeta.build(RouteType.ACTIVITY, RequestRefundActivity.class, "/good/requestrefundactivity", "good", new java.util.HashMap<String, Integer>(){{put("refund_type", 3); put("goods", 10); put("order_Id", 4); }}, -1, -2147483648));
    atlas.put("/good/WriteLogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, WriteLogisticsActivity.class, "/good/writelogisticsactivity", "good", new java.util.HashMap<String, Integer>(){{put("return_code", 4); }}, -1, -2147483648));
    // The provider entry declares no extras. For this path ARouter hands back an instance of the
    // implementing class rather than starting a screen.
    atlas.put("/good/service/IGoodServiceImpl", RouteMeta.build(RouteType.PROVIDER, IGoodServiceImpl.class, "/good/service/igoodserviceimpl", "good", null, -1, -2147483648));
  }
}
