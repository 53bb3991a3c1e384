/*
 * Registers the seventeen routes of the "hotel" group, one fragment and sixteen activities, into
 * the shared route map. Most of the declared extras carry type code 10, while the order ids and
 * the nearby name carry code 8. Four activities declare nothing and pass null. As in every group,
 * the key keeps its mixed case and the stored path is the lower-case form of that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvolia.train.hotel.activity.HotelActivity;
import com.fenvolia.train.hotel.activity.HotelDetailActivity;
import com.fenvolia.train.hotel.activity.HotelImageActivity;
import com.fenvolia.train.hotel.activity.HotelInfoActivity;
import com.fenvolia.train.hotel.activity.HotelInformationActivity;
import com.fenvolia.train.hotel.activity.HotelInvoiceActivity;
import com.fenvolia.train.hotel.activity.HotelInvoiceDetailActivity;
import com.fenvolia.train.hotel.activity.HotelMapActivity;
import com.fenvolia.train.hotel.activity.HotelNearbyActivity;
import com.fenvolia.train.hotel.activity.HotelNewActivity;
import com.fenvolia.train.hotel.activity.HotelOrderDetailActivity;
import com.fenvolia.train.hotel.activity.HotelOrderListActivity;
import com.fenvolia.train.hotel.activity.HotelPlaceOrderActivity;
import com.fenvolia.train.hotel.activity.HotelSearchActivity;
import com.fenvolia.train.hotel.activity.HotelSearchKeywordActivity;
import com.fenvolia.train.hotel.activity.HotelSelectedCityActivity;
import com.fenvolia.train.hotel.fragment.HotelPageFragment;

import java.util.Map;

public class ARouter$$Group$$hotel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key is upper case after the group prefix, while its stored path is lower case. It sorts
    // before the HotelActivity key because capitals precede lower-case letters, but the put order
    // has no effect since all keys differ.
    atlas.put("/hotel/HOTEL_PAGE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, HotelPageFragment.class, "/hotel/hotel_page_fragment", "hotel", null, -1, -2147483648));
    // "hotel_home_bean" with code 10 is declared identically here, on HotelNewActivity and on
    // HotelSearchActivity, so one extra under that key matches all three screens.
    atlas.put("/hotel/HotelActivity", RouteMeta.build(RouteType.ACTIVITY, HotelActivity.class, "/hotel/hotelactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_home_bean", 10); }}, -1, -2147483648));
    atlas.put("/hotel/HotelDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HotelDetailActivity.class, "/hotel/hoteldetailactivity", "hotel", null, -1, -2147483648));
    atlas.put("/hotel/HotelImageActivity", RouteMeta.build(RouteType.ACTIVITY, HotelImageActivity.class, "/hotel/hotelimageactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_image_list_req", 10); }}, -1, -2147483648));
    atlas.put("/hotel/HotelInfoActivity", RouteMeta.build(RouteType.ACTIVITY, HotelInfoActivity.class, "/hotel/hotelinfoactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_req", 10); }}, -1, -2147483648));
    atlas.put("/hotel/HotelInformationActivity", RouteMeta.build(RouteType.ACTIVITY, HotelInformationActivity.class, "/hotel/hotelinformationactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_information", 10); }}, -1, -2147483648));
    // Two distinct keys share code 10 on this route. Each is matched by its own name, so the two
    // are read independently.
    atlas.put("/hotel/HotelInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, HotelInvoiceActivity.class, "/hotel/hotelinvoiceactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_invoice", 10); put("hotel_invoice_bean", 10); }}, -1, -2147483648));
    atlas.put("/hotel/HotelInvoiceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HotelInvoiceDetailActivity.class, "/hotel/hotelinvoicedetailactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_order_id", 8); }}, -1, -2147483648));
    atlas.put("/hotel/HotelMapActivity", RouteMeta.build(RouteType.ACTIVITY, HotelMapActivity.class, "/hotel/hotelmapactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_map_bundle", 10); }}, -1, -2147483648));
    // One route can declare different codes for its keys: the request uses code 10 and the display
    // name uses code 8.
    atlas.put("/hotel/HotelNearbyActivity", RouteMeta.build(RouteType.ACTIVITY, HotelNearbyActivity.class, "/hotel/hotelnearbyactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_nearby_request", 10); put("hotel_nearby_name", 8); }}, -1, -2147483648));
    atlas.put("/hotel/HotelNewActivity", RouteMeta.build(RouteType.ACTIVITY, HotelNewActivity.class, "/hotel/hotelnewactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_home_bean", 10); }}, -1, -2147483648));
    // Both the hotel order id and the pay order id use code 8. That is the same code
    // "pay_order_id" has on the good and rob groups' order routes.
    atlas.put("/hotel/HotelOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HotelOrderDetailActivity.class, "/hotel/hotelorderdetailactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_order_id", 8); put("pay_order_id", 8); }}, -1, -2147483648));
    atlas.put("/hotel/HotelOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, HotelOrderListActivity.class, "/hotel/hotelorderlistactivity", "hotel", null, -1, -2147483648));
    atlas.put("/hotel/HotelPlaceOrderActivity", RouteMeta.build(RouteType.ACTIVITY, HotelPlaceOrderActivity.class, "/hotel/hotelplaceorderactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_ratePlan", 10); }}, -1, -2147483648));
    // This is the widest extras map in the group, with three code-10 keys. The anonymous-subclass
    // form builds and fills the map within one expression, so it can be passed straight into
    // RouteMeta.build.
    atlas.put("/hotel/HotelSearchActivity", RouteMeta.build(RouteType.ACTIVITY, HotelSearchActivity.class, "/hotel/hotelsearchactivity", "hotel", new java.util.HashMap<String, Integer>(){{put("hotel_region_all", 10); put("hotel_home_bean", 10); put("hotel_templates_list_response", 10); }}, -1, -2147483648));
    atlas.put("/hotel/HotelSearchKeywordActivity", RouteMeta.build(RouteType.ACTIVITY, HotelSearchKeywordActivity.class, "/hotel/hotelsearchkeywordactivity", "hotel", null, -1, -2147483648));
    // Like HotelDetailActivity, HotelOrderListActivity and HotelSearchKeywordActivity, this route
    // passes null rather than an empty map because it declares no extras.
    atlas.put("/hotel/HotelSelectedCityActivity", RouteMeta.build(RouteType.ACTIVITY, HotelSelectedCityActivity.class, "/hotel/hotelselectedcityactivity", "hotel", null, -1, -2147483648));
  }
}
