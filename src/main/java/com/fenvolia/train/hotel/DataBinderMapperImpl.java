/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object for
 * the hotel screens, items and sections of this module, and maps root-view tags back to layout
 * ids. Two static tables drive it: layoutCodesByResource turns an R.layout id into a private code
 * from 1 to 40, and InnerLayoutIdLookup turns a tag string such as "layout/hotel_item_date_0" into
 * the R.layout id. getDataBinder goes from layout id to code, checks that the view's tag matches
 * that layout exactly, then builds the binding. Layouts missing from the tables yield null or 0,
 * and collectDependencies lists the mappers of other modules.
 */
package com.fenvolia.train.hotel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.databinding.ActivityHotelBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelDetailBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelInvoiceBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelInvoiceDetailBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelMapBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelNearbyBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelNewBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelOrderDetailBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelOrderList2BindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelOrderListBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelPlaceOrderBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelSearchBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelSearchKeywordBindingImpl;
import com.fenvolia.train.hotel.databinding.ActivityHotelSelectedCityBindingImpl;
import com.fenvolia.train.hotel.databinding.FragmentHotelAllOrderListBindingImpl;
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchFilterRightBindingImpl;
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchPlaceBindingImpl;
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchPlaceDoubleBindingImpl;
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchPlaceDoubleRightBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelActivityImageBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelActivityInfoBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelActivityInformationBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelBottomCouponSelectedPopviewBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelCouponNoUsedFragmentBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelInvoiceLayoutTypeBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemDateBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemDetailBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemDeviceBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemExpenseDetailsBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemInfoTitleBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemNearbyHotelBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemPolicyBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelItemTemplateBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelLayoutCheckInInformationBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelLayoutInvoiceBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelLayoutMustReadBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelLayoutPayBottomBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelLayoutRoomNameBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelLayoutSvipBindingImpl;
import com.fenvolia.train.hotel.databinding.HotelSearchTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables, so one instance can be
 * shared and called from any thread once the static initializers have run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that a layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYHOTEL = 1;

  private static final int LAYOUT_ACTIVITYHOTELDETAIL = 2;

  private static final int LAYOUT_ACTIVITYHOTELINVOICE = 3;

  private static final int LAYOUT_ACTIVITYHOTELINVOICEDETAIL = 4;

  /**
   * Each code must appear in exactly one put call in the static block and in exactly one case of
   * the single-view getDataBinder switch; a code with no case would let a known layout fall
   * through to the null result.
   */
  private static final int LAYOUT_ACTIVITYHOTELMAP = 5;

  private static final int LAYOUT_ACTIVITYHOTELNEARBY = 6;

  private static final int LAYOUT_ACTIVITYHOTELNEW = 7;

  private static final int LAYOUT_ACTIVITYHOTELORDERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYHOTELORDERLIST = 9;

  /**
   * The suffix 2 is part of the layout name activity_hotel_order_list2 and does not link to code
   * 9; the two are separate layouts with separate bindings and tags.
   */
  private static final int LAYOUT_ACTIVITYHOTELORDERLIST2 = 10;

  private static final int LAYOUT_ACTIVITYHOTELPLACEORDER = 11;

  private static final int LAYOUT_ACTIVITYHOTELSEARCH = 12;

  private static final int LAYOUT_ACTIVITYHOTELSEARCHKEYWORD = 13;

  private static final int LAYOUT_ACTIVITYHOTELSELECTEDCITY = 14;

  private static final int LAYOUT_FRAGMENTHOTELALLORDERLIST = 15;

  private static final int LAYOUT_FRAGMENTHOTELSEARCHFILTERRIGHT = 16;

  private static final int LAYOUT_FRAGMENTHOTELSEARCHPLACE = 17;

  private static final int LAYOUT_FRAGMENTHOTELSEARCHPLACEDOUBLE = 18;

  private static final int LAYOUT_FRAGMENTHOTELSEARCHPLACEDOUBLERIGHT = 19;

  /**
   * The names of these layouts begin with "hotel_" rather than "activity_" or "fragment_", but
   * they are handled in the same way: only the tag string and binding class differ.
   */
  private static final int LAYOUT_HOTELACTIVITYIMAGE = 20;

  private static final int LAYOUT_HOTELACTIVITYINFO = 21;

  private static final int LAYOUT_HOTELACTIVITYINFORMATION = 22;

  private static final int LAYOUT_HOTELBOTTOMCOUPONSELECTEDPOPVIEW = 23;

  private static final int LAYOUT_HOTELCOUPONNOUSEDFRAGMENT = 24;

  private static final int LAYOUT_HOTELINVOICELAYOUTTYPE = 25;

  private static final int LAYOUT_HOTELITEMDATE = 26;

  private static final int LAYOUT_HOTELITEMDETAIL = 27;

  private static final int LAYOUT_HOTELITEMDEVICE = 28;

  private static final int LAYOUT_HOTELITEMEXPENSEDETAILS = 29;

  private static final int LAYOUT_HOTELITEMINFOTITLE = 30;

  private static final int LAYOUT_HOTELITEMNEARBYHOTEL = 31;

  private static final int LAYOUT_HOTELITEMPOLICY = 32;

  private static final int LAYOUT_HOTELITEMTEMPLATE = 33;

  private static final int LAYOUT_HOTELLAYOUTCHECKININFORMATION = 34;

  private static final int LAYOUT_HOTELLAYOUTINVOICE = 35;

  private static final int LAYOUT_HOTELLAYOUTMUSTREAD = 36;

  private static final int LAYOUT_HOTELLAYOUTPAYBOTTOM = 37;

  private static final int LAYOUT_HOTELLAYOUTROOMNAME = 38;

  private static final int LAYOUT_HOTELLAYOUTSVIP = 39;

  /**
   * The highest code is 40, the same as the number of layouts and the initial capacity of both
   * lookup tables, so the codes run from 1 to 40 with no gaps.
   */
  private static final int LAYOUT_HOTELSEARCHTITLE = 40;

  /**
   * Keys are R.layout ids, which are large resource integers that cannot serve directly as switch
   * labels here, and values are the small codes above. The capacity of 40 holds every entry
   * without growth.
   */
  private static final SparseIntArray layoutCodesByResource = new SparseIntArray(40);

  static {
    // Entries are added once when the class loads. To add a layout, declare a new code, add a put
    // here, add a case with its tag string to getDataBinder and add the same tag to
    // InnerLayoutIdLookup. A layout id that is missing here makes getDataBinder return null even
    // if its binding class exists.
    layoutCodesByResource.put(R.layout.activity_hotel, LAYOUT_ACTIVITYHOTEL);
    layoutCodesByResource.put(R.layout.activity_hotel_detail, LAYOUT_ACTIVITYHOTELDETAIL);
    layoutCodesByResource.put(R.layout.activity_hotel_invoice, LAYOUT_ACTIVITYHOTELINVOICE);
    layoutCodesByResource.put(R.layout.activity_hotel_invoice_detail, LAYOUT_ACTIVITYHOTELINVOICEDETAIL);
    layoutCodesByResource.put(R.layout.activity_hotel_map, LAYOUT_ACTIVITYHOTELMAP);
    layoutCodesByResource.put(R.layout.activity_hotel_nearby, LAYOUT_ACTIVITYHOTELNEARBY);
    layoutCodesByResource.put(R.layout.activity_hotel_new, LAYOUT_ACTIVITYHOTELNEW);
    layoutCodesByResource.put(R.layout.activity_hotel_order_detail, LAYOUT_ACTIVITYHOTELORDERDETAIL);
    layoutCodesByResource.put(R.layout.activity_hotel_order_list, LAYOUT_ACTIVITYHOTELORDERLIST);
    layoutCodesByResource.put(R.layout.activity_hotel_order_list2, LAYOUT_ACTIVITYHOTELORDERLIST2);
    layoutCodesByResource.put(R.layout.activity_hotel_place_order, LAYOUT_ACTIVITYHOTELPLACEORDER);
    layoutCodesByResource.put(R.layout.activity_hotel_search, LAYOUT_ACTIVITYHOTELSEARCH);
    layoutCodesByResource.put(R.layout.activity_hotel_search_keyword, LAYOUT_ACTIVITYHOTELSEARCHKEYWORD);
    layoutCodesByResource.put(R.layout.activity_hotel_selected_city, LAYOUT_ACTIVITYHOTELSELECTEDCITY);
    layoutCodesByResource.put(R.layout.fragment_hotel_all_order_list, LAYOUT_FRAGMENTHOTELALLORDERLIST);
    layoutCodesByResource.put(R.layout.fragment_hotel_search_filter_right, LAYOUT_FRAGMENTHOTELSEARCHFILTERRIGHT);
    layoutCodesByResource.put(R.layout.fragment_hotel_search_place, LAYOUT_FRAGMENTHOTELSEARCHPLACE);
    layoutCodesByResource.put(R.layout.fragment_hotel_search_place_double, LAYOUT_FRAGMENTHOTELSEARCHPLACEDOUBLE);
    layoutCodesByResource.put(R.layout.fragment_hotel_search_place_double_right, LAYOUT_FRAGMENTHOTELSEARCHPLACEDOUBLERIGHT);
    layoutCodesByResource.put(R.layout.hotel_activity_image, LAYOUT_HOTELACTIVITYIMAGE);
    layoutCodesByResource.put(R.layout.hotel_activity_info, LAYOUT_HOTELACTIVITYINFO);
    layoutCodesByResource.put(R.layout.hotel_activity_information, LAYOUT_HOTELACTIVITYINFORMATION);
    layoutCodesByResource.put(R.layout.hotel_bottom_coupon_selected_popview, LAYOUT_HOTELBOTTOMCOUPONSELECTEDPOPVIEW);
    layoutCodesByResource.put(R.layout.hotel_coupon_no_used_fragment, LAYOUT_HOTELCOUPONNOUSEDFRAGMENT);
    layoutCodesByResource.put(R.layout.hotel_invoice_layout_type, LAYOUT_HOTELINVOICELAYOUTTYPE);
    layoutCodesByResource.put(R.layout.hotel_item_date, LAYOUT_HOTELITEMDATE);
    layoutCodesByResource.put(R.layout.hotel_item_detail, LAYOUT_HOTELITEMDETAIL);
    layoutCodesByResource.put(R.layout.hotel_item_device, LAYOUT_HOTELITEMDEVICE);
    layoutCodesByResource.put(R.layout.hotel_item_expense_details, LAYOUT_HOTELITEMEXPENSEDETAILS);
    layoutCodesByResource.put(R.layout.hotel_item_info_title, LAYOUT_HOTELITEMINFOTITLE);
    layoutCodesByResource.put(R.layout.hotel_item_nearby_hotel, LAYOUT_HOTELITEMNEARBYHOTEL);
    layoutCodesByResource.put(R.layout.hotel_item_policy, LAYOUT_HOTELITEMPOLICY);
    layoutCodesByResource.put(R.layout.hotel_item_template, LAYOUT_HOTELITEMTEMPLATE);
    layoutCodesByResource.put(R.layout.hotel_layout_check_in_information, LAYOUT_HOTELLAYOUTCHECKININFORMATION);
    layoutCodesByResource.put(R.layout.hotel_layout_invoice, LAYOUT_HOTELLAYOUTINVOICE);
    layoutCodesByResource.put(R.layout.hotel_layout_must_read, LAYOUT_HOTELLAYOUTMUSTREAD);
    layoutCodesByResource.put(R.layout.hotel_layout_pay_bottom, LAYOUT_HOTELLAYOUTPAYBOTTOM);
    layoutCodesByResource.put(R.layout.hotel_layout_room_name, LAYOUT_HOTELLAYOUTROOMNAME);
    layoutCodesByResource.put(R.layout.hotel_layout_svip, LAYOUT_HOTELLAYOUTSVIP);
    layoutCodesByResource.put(R.layout.hotel_search_title, LAYOUT_HOTELSEARCHTITLE);
  }

  /**
   * Lists the mappers that cover layouts and BR ids outside this module: the library's base
   * adapters, two third-party libraries and the shared common-resources module. This mapper
   * answers only for its own 40 layouts and leaves everything else to those mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added below. A new instance of each is
    // created on every call, and the list is built again each time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: with layoutId R.layout.hotel_item_date the table gives code 26, the case for 26
   * requires the tag "layout/hotel_item_date_0", and a HotelItemDateBindingImpl is returned. A
   * layout id that is not in the table gives 0 and the method returns null without reading the
   * tag. A known layout with a missing or different tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0 here, never as an exception, so ids from other modules and invalid
    // ids both pass quietly into the null result at the end.
    int localizedLayoutId = layoutCodesByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so a view from
      // another module that carries no tag does not raise the error below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout is reported as an error rather than treated as "not mine",
        // because the layout id already says the view should belong here.
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 40 has a case, and every case either returns a binding or throws, so
      // control leaves this switch normally only for a positive code that has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOTEL: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String for
          // a different layout, fails the test and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/activity_hotel_0".equals(tag)) {
            return new ActivityHotelBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, which shows which
          // layout the view really came from when a view is passed together with the wrong layout
          // id.
          throw new IllegalArgumentException("The tag for activity_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELDETAIL: {
          if ("layout/activity_hotel_detail_0".equals(tag)) {
            return new ActivityHotelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELINVOICE: {
          if ("layout/activity_hotel_invoice_0".equals(tag)) {
            return new ActivityHotelInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELINVOICEDETAIL: {
          if ("layout/activity_hotel_invoice_detail_0".equals(tag)) {
            return new ActivityHotelInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELMAP: {
          if ("layout/activity_hotel_map_0".equals(tag)) {
            return new ActivityHotelMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELNEARBY: {
          if ("layout/activity_hotel_nearby_0".equals(tag)) {
            return new ActivityHotelNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_nearby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELNEW: {
          if ("layout/activity_hotel_new_0".equals(tag)) {
            return new ActivityHotelNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELORDERDETAIL: {
          if ("layout/activity_hotel_order_detail_0".equals(tag)) {
            return new ActivityHotelOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELORDERLIST: {
          if ("layout/activity_hotel_order_list_0".equals(tag)) {
            return new ActivityHotelOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_order_list is invalid. Received: " + tag);
        }
        // The tag "layout/activity_hotel_order_list2_0" is checked only for code 10; the tag of
        // code 9 is accepted only by code 9.
        case  LAYOUT_ACTIVITYHOTELORDERLIST2: {
          if ("layout/activity_hotel_order_list2_0".equals(tag)) {
            return new ActivityHotelOrderList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_order_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELPLACEORDER: {
          if ("layout/activity_hotel_place_order_0".equals(tag)) {
            return new ActivityHotelPlaceOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_place_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELSEARCH: {
          if ("layout/activity_hotel_search_0".equals(tag)) {
            return new ActivityHotelSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELSEARCHKEYWORD: {
          if ("layout/activity_hotel_search_keyword_0".equals(tag)) {
            return new ActivityHotelSearchKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_search_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTELSELECTEDCITY: {
          if ("layout/activity_hotel_selected_city_0".equals(tag)) {
            return new ActivityHotelSelectedCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotel_selected_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELALLORDERLIST: {
          if ("layout/fragment_hotel_all_order_list_0".equals(tag)) {
            return new FragmentHotelAllOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_all_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELSEARCHFILTERRIGHT: {
          if ("layout/fragment_hotel_search_filter_right_0".equals(tag)) {
            return new FragmentHotelSearchFilterRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_search_filter_right is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELSEARCHPLACE: {
          if ("layout/fragment_hotel_search_place_0".equals(tag)) {
            return new FragmentHotelSearchPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_search_place is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELSEARCHPLACEDOUBLE: {
          if ("layout/fragment_hotel_search_place_double_0".equals(tag)) {
            return new FragmentHotelSearchPlaceDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_search_place_double is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTELSEARCHPLACEDOUBLERIGHT: {
          if ("layout/fragment_hotel_search_place_double_right_0".equals(tag)) {
            return new FragmentHotelSearchPlaceDoubleRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotel_search_place_double_right is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELACTIVITYIMAGE: {
          if ("layout/hotel_activity_image_0".equals(tag)) {
            return new HotelActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELACTIVITYINFO: {
          if ("layout/hotel_activity_info_0".equals(tag)) {
            return new HotelActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELACTIVITYINFORMATION: {
          if ("layout/hotel_activity_information_0".equals(tag)) {
            return new HotelActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELBOTTOMCOUPONSELECTEDPOPVIEW: {
          if ("layout/hotel_bottom_coupon_selected_popview_0".equals(tag)) {
            return new HotelBottomCouponSelectedPopviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_bottom_coupon_selected_popview is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELCOUPONNOUSEDFRAGMENT: {
          if ("layout/hotel_coupon_no_used_fragment_0".equals(tag)) {
            return new HotelCouponNoUsedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_coupon_no_used_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELINVOICELAYOUTTYPE: {
          if ("layout/hotel_invoice_layout_type_0".equals(tag)) {
            return new HotelInvoiceLayoutTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_invoice_layout_type is invalid. Received: " + tag);
        }
        // Same check as the other cases: the value of tag must equal the literal exactly, with the
        // same case and suffix, or the call throws even though the layout id is correct.
        case  LAYOUT_HOTELITEMDATE: {
          if ("layout/hotel_item_date_0".equals(tag)) {
            return new HotelItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELITEMDETAIL: {
          if ("layout/hotel_item_detail_0".equals(tag)) {
            return new HotelItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELITEMDEVICE: {
          if ("layout/hotel_item_device_0".equals(tag)) {
            return new HotelItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELITEMEXPENSEDETAILS: {
          if ("layout/hotel_item_expense_details_0".equals(tag)) {
            return new HotelItemExpenseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_expense_details is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELITEMINFOTITLE: {
          if ("layout/hotel_item_info_title_0".equals(tag)) {
            return new HotelItemInfoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_info_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELITEMNEARBYHOTEL: {
          if ("layout/hotel_item_nearby_hotel_0".equals(tag)) {
            return new HotelItemNearbyHotelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_nearby_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELITEMPOLICY: {
          if ("layout/hotel_item_policy_0".equals(tag)) {
            return new HotelItemPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELITEMTEMPLATE: {
          if ("layout/hotel_item_template_0".equals(tag)) {
            return new HotelItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELLAYOUTCHECKININFORMATION: {
          if ("layout/hotel_layout_check_in_information_0".equals(tag)) {
            return new HotelLayoutCheckInInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_layout_check_in_information is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELLAYOUTINVOICE: {
          if ("layout/hotel_layout_invoice_0".equals(tag)) {
            return new HotelLayoutInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_layout_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELLAYOUTMUSTREAD: {
          if ("layout/hotel_layout_must_read_0".equals(tag)) {
            return new HotelLayoutMustReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_layout_must_read is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELLAYOUTPAYBOTTOM: {
          if ("layout/hotel_layout_pay_bottom_0".equals(tag)) {
            return new HotelLayoutPayBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_layout_pay_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELLAYOUTROOMNAME: {
          if ("layout/hotel_layout_room_name_0".equals(tag)) {
            return new HotelLayoutRoomNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_layout_room_name is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTELLAYOUTSVIP: {
          if ("layout/hotel_layout_svip_0".equals(tag)) {
            return new HotelLayoutSvipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_layout_svip is invalid. Received: " + tag);
        }
        // The last code, 40, closes the list; a new layout added after it needs a case of its own
        // here.
        case  LAYOUT_HOTELSEARCHTITLE: {
          if ("layout/hotel_search_title_0".equals(tag)) {
            return new HotelSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotel_search_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutCodesByResource, which lets the caller try
    // another mapper for that id.
    return null;
  }

  /**
   * Runs the other way from getDataBinder: example "layout/hotel_search_title_0" returns
   * R.layout.hotel_search_title. A null tag or an unknown tag both give 0, which callers can read
   * as "not a layout of this module".
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard returns before the map is touched, so a view without a tag gets the same 0 as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the whole tag string, so a tag with any other suffix or prefix is unknown
    // and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The variant for a layout inflated into several root views. A null or empty array returns null
   * before any lookup, and only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking the length first keeps the views[0] access below from throwing
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code lookup as the single-view method, so layout ids from other modules again give 0
    // and fall through to null.
    int localizedLayoutId = layoutCodesByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first root view has no tag throws here, as in the single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so no layout of this module builds a binding from several roots:
      // a known layout with a tagged first view still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns "_all" for 0 and, because SparseArray.get returns null for a missing key, null for
   * every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Only 0 is registered, so this module declares no bindable property names of its own here.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR ids and values are property names; the capacity of 1 matches the single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * A nested class whose table is built the first time getLayoutId reads it, since Java runs a
   * class's static initializer on first use rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings and values are R.layout ids, the inverse of the tag checks in
     * getDataBinder. The two must list the same strings, or getLayoutId and getDataBinder disagree
     * about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the literal in the
      // getDataBinder case for the same layout; no two keys or values repeat.
      sKeys.put("layout/activity_hotel_0", R.layout.activity_hotel);
      sKeys.put("layout/activity_hotel_detail_0", R.layout.activity_hotel_detail);
      sKeys.put("layout/activity_hotel_invoice_0", R.layout.activity_hotel_invoice);
      sKeys.put("layout/activity_hotel_invoice_detail_0", R.layout.activity_hotel_invoice_detail);
      sKeys.put("layout/activity_hotel_map_0", R.layout.activity_hotel_map);
      sKeys.put("layout/activity_hotel_nearby_0", R.layout.activity_hotel_nearby);
      sKeys.put("layout/activity_hotel_new_0", R.layout.activity_hotel_new);
      sKeys.put("layout/activity_hotel_order_detail_0", R.layout.activity_hotel_order_detail);
      sKeys.put("layout/activity_hotel_order_list_0", R.layout.activity_hotel_order_list);
      sKeys.put("layout/activity_hotel_order_list2_0", R.layout.activity_hotel_order_list2);
      sKeys.put("layout/activity_hotel_place_order_0", R.layout.activity_hotel_place_order);
      sKeys.put("layout/activity_hotel_search_0", R.layout.activity_hotel_search);
      sKeys.put("layout/activity_hotel_search_keyword_0", R.layout.activity_hotel_search_keyword);
      sKeys.put("layout/activity_hotel_selected_city_0", R.layout.activity_hotel_selected_city);
      sKeys.put("layout/fragment_hotel_all_order_list_0", R.layout.fragment_hotel_all_order_list);
      sKeys.put("layout/fragment_hotel_search_filter_right_0", R.layout.fragment_hotel_search_filter_right);
      sKeys.put("layout/fragment_hotel_search_place_0", R.layout.fragment_hotel_search_place);
      sKeys.put("layout/fragment_hotel_search_place_double_0", R.layout.fragment_hotel_search_place_double);
      sKeys.put("layout/fragment_hotel_search_place_double_right_0", R.layout.fragment_hotel_search_place_double_right);
      sKeys.put("layout/hotel_activity_image_0", R.layout.hotel_activity_image);
      sKeys.put("layout/hotel_activity_info_0", R.layout.hotel_activity_info);
      sKeys.put("layout/hotel_activity_information_0", R.layout.hotel_activity_information);
      sKeys.put("layout/hotel_bottom_coupon_selected_popview_0", R.layout.hotel_bottom_coupon_selected_popview);
      sKeys.put("layout/hotel_coupon_no_used_fragment_0", R.layout.hotel_coupon_no_used_fragment);
      sKeys.put("layout/hotel_invoice_layout_type_0", R.layout.hotel_invoice_layout_type);
      sKeys.put("layout/hotel_item_date_0", R.layout.hotel_item_date);
      sKeys.put("layout/hotel_item_detail_0", R.layout.hotel_item_detail);
      sKeys.put("layout/hotel_item_device_0", R.layout.hotel_item_device);
      sKeys.put("layout/hotel_item_expense_details_0", R.layout.hotel_item_expense_details);
      sKeys.put("layout/hotel_item_info_title_0", R.layout.hotel_item_info_title);
      sKeys.put("layout/hotel_item_nearby_hotel_0", R.layout.hotel_item_nearby_hotel);
      sKeys.put("layout/hotel_item_policy_0", R.layout.hotel_item_policy);
      sKeys.put("layout/hotel_item_template_0", R.layout.hotel_item_template);
      sKeys.put("layout/hotel_layout_check_in_information_0", R.layout.hotel_layout_check_in_information);
      sKeys.put("layout/hotel_layout_invoice_0", R.layout.hotel_layout_invoice);
      sKeys.put("layout/hotel_layout_must_read_0", R.layout.hotel_layout_must_read);
      sKeys.put("layout/hotel_layout_pay_bottom_0", R.layout.hotel_layout_pay_bottom);
      sKeys.put("layout/hotel_layout_room_name_0", R.layout.hotel_layout_room_name);
      sKeys.put("layout/hotel_layout_svip_0", R.layout.hotel_layout_svip);
      // The fortieth entry, which matches the code count and the layoutCodesByResource table: all
      // three lists must grow together when a layout is added.
      sKeys.put("layout/hotel_search_title_0", R.layout.hotel_search_title);
    }
  }
}
