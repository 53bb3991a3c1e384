/*
 * Resolves the ticket module's layouts to binding classes in two steps. A static SparseIntArray
 * turns each R.layout id into a local number from 1 to 28. getDataBinder then switches on that
 * number, checks that the root view's tag is the exact "layout/<name>_0" string, and only then
 * builds the matching binding class. getLayoutId goes the other way, from such a tag back to the
 * R.layout id, through a map built on first use. Adding a layout means keeping four places in
 * step: a unique local constant, its layoutIds entry, a switch case with its tag, and a
 * TagLayoutIds entry.
 */
package com.fenvolia.train.ticket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.ticket.databinding.IncludeBottomBindingImpl;
import com.fenvolia.train.ticket.databinding.IncludeBottomToPayBindingImpl;
import com.fenvolia.train.ticket.databinding.IncludeOrderDetailBindingImpl;
import com.fenvolia.train.ticket.databinding.IncludeStudentBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityChangeInfoBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityChangeSelectedBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityGaoLvServiceBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityOrderFailStatusBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityRefundDetailBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityTrainDetailBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityTrainListBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketDetailsHeaderBindingImpl;
import com.fenvolia.train.ticket.databinding.ViewStubBtnBindingImpl;
import com.fenvolia.train.ticket.databinding.ViewStubCancelBindingImpl;
import com.fenvolia.train.ticket.databinding.ViewStubCouponsBindingImpl;
import com.fenvolia.train.ticket.databinding.ViewStubListBindingImpl;
import com.fenvolia.train.ticket.databinding.ViewStubOrderNumBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityPhoneCheckBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketNightBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketItemBunkBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketInclude12306LoginBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityInformationBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketActivityOrderDetailBindingImpl;
import com.fenvolia.train.ticket.databinding.InflaterOrderDetailContentBindingImpl;
import com.fenvolia.train.ticket.databinding.TikcetBookHotelItemBindingImpl;
import com.fenvolia.train.ticket.databinding.IncludeOrderDetailContentBindingImpl;
import com.fenvolia.train.ticket.databinding.IncludeOrderDetailCommonProblemBindingImpl;
import com.fenvolia.train.ticket.databinding.TicketOrderShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats only values above 0 as belonging here. Each number must be unique, since
   * the switch uses them as case labels and a duplicate would not compile.
   */
  private static final int layoutIncludeBottomToPay = 1;

  private static final int layoutIncludeOrderDetail = 2;

  private static final int layoutIncludeStudent = 3;

  private static final int layoutTicketActivityChangeInfo = 4;

  private static final int layoutTicketActivityChangeSelected = 5;

  private static final int layoutTicketActivityGaoLvService = 6;

  /**
   * Numbers don't follow declaration order: 7 and 8 are declared further down. Only uniqueness
   * matters, because the constants are private and used only as table values and case labels.
   */
  private static final int layoutTicketActivityTrainDetail = 9;

  private static final int layoutTicketActivityTrainList = 10;

  private static final int layoutTicketDetailsHeader = 11;

  private static final int layoutViewStubBtn = 12;

  private static final int layoutViewStubCancel = 13;

  private static final int layoutViewStubCoupons = 14;

  private static final int layoutViewStubList = 15;

  private static final int layoutViewStubOrderNum = 16;

  /**
   * Local number 7 sits between 16 and 17 in the declarations; its case and its layoutIds entry
   * use the constant, not the position.
   */
  private static final int layoutTicketActivityInformation = 7;

  private static final int layoutTicketInclude12306Login = 17;

  private static final int layoutTicketItemBunk = 18;

  private static final int layoutTicketNight = 19;

  private static final int layoutTicketActivityPhoneCheck = 20;

  /**
   * Capacity 29 is only an initial size for the 28 entries put below. Keys are R.layout ids and
   * values are the local numbers; the static block fills the table when the class loads, before
   * any getDataBinder call can read it.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(29);
  /**
   * Declared after layoutIds, but as a compile-time constant its value 8 is inlined, so static
   * initialization order doesn't affect it.
   */
  private static final int layoutTicketActivityOrderDetail = 8;

  private static final int layoutInflaterOrderDetailContent = 21;

  private static final int layoutTikcetBookHotelItem = 22;

  private static final int layoutIncludeOrderDetailContent = 23;

  private static final int layoutIncludeOrderDetailCommonProblem = 24;

  /**
   * 25 to 28 are the last numbers handed out; a new layout would take 29.
   */
  private static final int layoutTicketOrderShare = 25;
  private static final int layoutTicketActivityRefundDetail = 26;

  private static final int layoutTicketActivityOrderFailStatus = 27;

  private static final int layoutIncludeBottom = 28;

  static {
    // Entries are put in a different order from the constants; SparseIntArray keeps its keys
    // sorted, so insertion order has no effect on lookups.
    layoutIds.put(R.layout.include_bottom_to_pay, layoutIncludeBottomToPay);
    layoutIds.put(R.layout.include_order_detail, layoutIncludeOrderDetail);
    layoutIds.put(R.layout.include_student, layoutIncludeStudent);
    layoutIds.put(R.layout.ticket_activity_change_info, layoutTicketActivityChangeInfo);
    layoutIds.put(R.layout.ticket_activity_change_selected, layoutTicketActivityChangeSelected);
    layoutIds.put(R.layout.ticket_activity_gao_lv_service, layoutTicketActivityGaoLvService);
    layoutIds.put(R.layout.ticket_activity_train_detail, layoutTicketActivityTrainDetail);
    layoutIds.put(R.layout.ticket_activity_train_list, layoutTicketActivityTrainList);
    layoutIds.put(R.layout.ticket_details_header, layoutTicketDetailsHeader);
    layoutIds.put(R.layout.view_stub_btn, layoutViewStubBtn);
    layoutIds.put(R.layout.view_stub_cancel, layoutViewStubCancel);
    layoutIds.put(R.layout.view_stub_coupons, layoutViewStubCoupons);
    layoutIds.put(R.layout.view_stub_list, layoutViewStubList);
    layoutIds.put(R.layout.view_stub_order_num, layoutViewStubOrderNum);
    layoutIds.put(R.layout.ticket_activity_phone_check, layoutTicketActivityPhoneCheck);
    layoutIds.put(R.layout.ticket_night, layoutTicketNight);
    layoutIds.put(R.layout.ticket_item_bunk, layoutTicketItemBunk);
    layoutIds.put(R.layout.ticket_include_12306_login, layoutTicketInclude12306Login);
    layoutIds.put(R.layout.ticket_activity_information, layoutTicketActivityInformation);
    layoutIds.put(R.layout.ticket_activity_order_detail, layoutTicketActivityOrderDetail);
    layoutIds.put(R.layout.inflater_order_detail_content, layoutInflaterOrderDetailContent);
    layoutIds.put(R.layout.tikcet_book_hotel_item, layoutTikcetBookHotelItem);
    layoutIds.put(R.layout.include_order_detail_content, layoutIncludeOrderDetailContent);
    layoutIds.put(R.layout.include_order_detail_common_problem, layoutIncludeOrderDetailCommonProblem);
    layoutIds.put(R.layout.ticket_order_share, layoutTicketOrderShare);
    layoutIds.put(R.layout.ticket_activity_refund_detail, layoutTicketActivityRefundDetail);
    layoutIds.put(R.layout.ticket_activity_order_fail_status, layoutTicketActivityOrderFailStatus);
    // Each R.layout id appears once; putting the same key twice would keep only the later value
    // and silently retarget that layout.
    layoutIds.put(R.layout.include_bottom, layoutIncludeBottom);
  }

  /**
   * Supplies four other mappers (the androidx base adapters, two libraries and the commonres
   * module) so that layouts and variable ids defined there resolve alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 4 matches the four mappers added; each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not one of this module's layouts; for a known layout it either
   * returns a new binding or throws. Example: R.layout.include_bottom maps to 28, the case
   * layoutIncludeBottom runs, and a root tagged "layout/include_bottom_0" yields a new
   * IncludeBottomBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from any other module is absent from the table and yields 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so a known layout whose root has no tag fails with
      // RuntimeException rather than the per-layout IllegalArgumentException below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every one of the 28 local numbers in layoutIds has a case, so
      // each known layout either returns or throws inside the switch.
      switch(localizedLayoutId) {
        case  layoutIncludeBottomToPay: {
          // Comparing from the literal works for any tag object and matches only this exact
          // string; any other value, even one naming the same layout with a different suffix,
          // throws below.
          if ("layout/include_bottom_to_pay_0".equals(tag)) {
            return new IncludeBottomToPayBindingImpl(component, view);
          }
          // The message carries the received tag. For example, passing a view inflated from
          // include_student together with include_bottom_to_pay's layout id reports "Received:
          // layout/include_student_0".
          throw new IllegalArgumentException("The tag for include_bottom_to_pay is invalid. Received: " + tag);
        }
        case  layoutIncludeOrderDetail: {
          if ("layout/include_order_detail_0".equals(tag)) {
            return new IncludeOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_order_detail is invalid. Received: " + tag);
        }
        case  layoutIncludeStudent: {
          if ("layout/include_student_0".equals(tag)) {
            return new IncludeStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_student is invalid. Received: " + tag);
        }
        case  layoutTicketActivityChangeInfo: {
          if ("layout/ticket_activity_change_info_0".equals(tag)) {
            return new TicketActivityChangeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_change_info is invalid. Received: " + tag);
        }
        case  layoutTicketActivityChangeSelected: {
          if ("layout/ticket_activity_change_selected_0".equals(tag)) {
            return new TicketActivityChangeSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_change_selected is invalid. Received: " + tag);
        }
        // Local number 6; the numbers 7 and 8 are handled much further down, and case order
        // doesn't affect which case runs.
        case  layoutTicketActivityGaoLvService: {
          if ("layout/ticket_activity_gao_lv_service_0".equals(tag)) {
            return new TicketActivityGaoLvServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_gao_lv_service is invalid. Received: " + tag);
        }
        // Local number 9 follows 6 here, because the cases are listed in the same order as the
        // constants, not by value.
        case  layoutTicketActivityTrainDetail: {
          if ("layout/ticket_activity_train_detail_0".equals(tag)) {
            return new TicketActivityTrainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_train_detail is invalid. Received: " + tag);
        }
        case  layoutTicketActivityTrainList: {
          if ("layout/ticket_activity_train_list_0".equals(tag)) {
            return new TicketActivityTrainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_train_list is invalid. Received: " + tag);
        }
        case  layoutTicketDetailsHeader: {
          if ("layout/ticket_details_header_0".equals(tag)) {
            return new TicketDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_details_header is invalid. Received: " + tag);
        }
        case  layoutViewStubBtn: {
          if ("layout/view_stub_btn_0".equals(tag)) {
            return new ViewStubBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_btn is invalid. Received: " + tag);
        }
        case  layoutViewStubCancel: {
          if ("layout/view_stub_cancel_0".equals(tag)) {
            return new ViewStubCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_cancel is invalid. Received: " + tag);
        }
        case  layoutViewStubCoupons: {
          if ("layout/view_stub_coupons_0".equals(tag)) {
            return new ViewStubCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_coupons is invalid. Received: " + tag);
        }
        case  layoutViewStubList: {
          if ("layout/view_stub_list_0".equals(tag)) {
            return new ViewStubListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_list is invalid. Received: " + tag);
        }
        case  layoutViewStubOrderNum: {
          if ("layout/view_stub_order_num_0".equals(tag)) {
            return new ViewStubOrderNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stub_order_num is invalid. Received: " + tag);
        }
        // This is local number 7, reached from R.layout.ticket_activity_information through
        // layoutIds.
        case  layoutTicketActivityInformation: {
          if ("layout/ticket_activity_information_0".equals(tag)) {
            return new TicketActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_information is invalid. Received: " + tag);
        }
        case  layoutTicketInclude12306Login: {
          if ("layout/ticket_include_12306_login_0".equals(tag)) {
            return new TicketInclude12306LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_include_12306_login is invalid. Received: " + tag);
        }
        case  layoutTicketItemBunk: {
          if ("layout/ticket_item_bunk_0".equals(tag)) {
            return new TicketItemBunkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item_bunk is invalid. Received: " + tag);
        }
        case  layoutTicketNight: {
          if ("layout/ticket_night_0".equals(tag)) {
            return new TicketNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_night is invalid. Received: " + tag);
        }
        case  layoutTicketActivityPhoneCheck: {
          if ("layout/ticket_activity_phone_check_0".equals(tag)) {
            return new TicketActivityPhoneCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_phone_check is invalid. Received: " + tag);
        }
        // Local number 8, declared after layoutIds; as an inlined constant it works as a case
        // label like the others.
        case  layoutTicketActivityOrderDetail: {
          if ("layout/ticket_activity_order_detail_0".equals(tag)) {
            return new TicketActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_order_detail is invalid. Received: " + tag);
        }
        case  layoutInflaterOrderDetailContent: {
          if ("layout/inflater_order_detail_content_0".equals(tag)) {
            return new InflaterOrderDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflater_order_detail_content is invalid. Received: " + tag);
        }
        // The name tikcet_book_hotel_item must be spelt the same in this tag, in TagLayoutIds and
        // in R.layout, or the tag check and getLayoutId would disagree about it.
        case  layoutTikcetBookHotelItem: {
          if ("layout/tikcet_book_hotel_item_0".equals(tag)) {
            return new TikcetBookHotelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tikcet_book_hotel_item is invalid. Received: " + tag);
        }
        case  layoutIncludeOrderDetailContent: {
          if ("layout/include_order_detail_content_0".equals(tag)) {
            return new IncludeOrderDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_order_detail_content is invalid. Received: " + tag);
        }
        case  layoutIncludeOrderDetailCommonProblem: {
          if ("layout/include_order_detail_common_problem_0".equals(tag)) {
            return new IncludeOrderDetailCommonProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_order_detail_common_problem is invalid. Received: " + tag);
        }
        case  layoutTicketOrderShare: {
          if ("layout/ticket_order_share_0".equals(tag)) {
            return new TicketOrderShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_order_share is invalid. Received: " + tag);
        }
        case  layoutTicketActivityRefundDetail: {
          if ("layout/ticket_activity_refund_detail_0".equals(tag)) {
            return new TicketActivityRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_refund_detail is invalid. Received: " + tag);
        }
        case  layoutTicketActivityOrderFailStatus: {
          if ("layout/ticket_activity_order_fail_status_0".equals(tag)) {
            return new TicketActivityOrderFailStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_order_fail_status is invalid. Received: " + tag);
        }
        // include_bottom and include_bottom_to_pay are separate layouts: "layout/include_bottom_0"
        // doesn't match case 1's tag, since equals compares the whole string.
        case  layoutIncludeBottom: {
          if ("layout/include_bottom_0".equals(tag)) {
            return new IncludeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layoutId absent from layoutIds, for example 0 or a layout with no binding
    // in this module.
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, with 0 meaning no match; Android never assigns 0 as a
   * resource id. Example: "layout/view_stub_list_0" gives R.layout.view_stub_list, while
   * "layout/view_stub_list" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids loading TagLayoutIds just to miss.
    if (tag == null) {
      return 0;
    }
    // The first access to TagLayoutIds runs its static block and builds the map; later calls reuse
    // the same map.
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    // A missing key gives null, which would throw NullPointerException if unboxed directly, so it
    // is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose root is several views. For an id in layoutIds it only checks that the
   * first view has a tag, throwing if not; in every case that returns, the result is null, so this
   * mapper never builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns "_all" for id 0 and null for any other id, since SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brNames.get(localId);
  }

  /**
   * Holder class: its static block runs on first use in convertBrIdToString, not when the mapper
   * class loads.
   */
  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Initial capacity 21 is below the 28 entries put here; HashMap resizes as it fills, so the
   * capacity affects only allocation, not results.
   */
  private static class TagLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(21);
    static {
      // Keys must equal the tags checked in getDataBinder character for character; values are the
      // same R.layout ids used as keys of layoutIds.
      layoutIdsByTag.put("layout/include_bottom_to_pay_0", R.layout.include_bottom_to_pay);
      layoutIdsByTag.put("layout/include_order_detail_0", R.layout.include_order_detail);
      layoutIdsByTag.put("layout/include_student_0", R.layout.include_student);
      layoutIdsByTag.put("layout/ticket_activity_change_info_0", R.layout.ticket_activity_change_info);
      layoutIdsByTag.put("layout/ticket_activity_change_selected_0", R.layout.ticket_activity_change_selected);
      layoutIdsByTag.put("layout/ticket_activity_gao_lv_service_0", R.layout.ticket_activity_gao_lv_service);
      layoutIdsByTag.put("layout/ticket_activity_train_detail_0", R.layout.ticket_activity_train_detail);
      layoutIdsByTag.put("layout/ticket_activity_train_list_0", R.layout.ticket_activity_train_list);
      layoutIdsByTag.put("layout/ticket_details_header_0", R.layout.ticket_details_header);
      layoutIdsByTag.put("layout/view_stub_btn_0", R.layout.view_stub_btn);
      layoutIdsByTag.put("layout/view_stub_cancel_0", R.layout.view_stub_cancel);
      layoutIdsByTag.put("layout/view_stub_coupons_0", R.layout.view_stub_coupons);
      layoutIdsByTag.put("layout/view_stub_list_0", R.layout.view_stub_list);
      layoutIdsByTag.put("layout/view_stub_order_num_0", R.layout.view_stub_order_num);
      layoutIdsByTag.put("layout/ticket_activity_phone_check_0", R.layout.ticket_activity_phone_check);
      layoutIdsByTag.put("layout/ticket_night_0", R.layout.ticket_night);
      layoutIdsByTag.put("layout/ticket_item_bunk_0", R.layout.ticket_item_bunk);
      layoutIdsByTag.put("layout/ticket_include_12306_login_0", R.layout.ticket_include_12306_login);
      layoutIdsByTag.put("layout/ticket_activity_information_0", R.layout.ticket_activity_information);
      layoutIdsByTag.put("layout/ticket_activity_order_detail_0", R.layout.ticket_activity_order_detail);
      layoutIdsByTag.put("layout/inflater_order_detail_content_0", R.layout.inflater_order_detail_content);
      layoutIdsByTag.put("layout/tikcet_book_hotel_item_0", R.layout.tikcet_book_hotel_item);
      layoutIdsByTag.put("layout/include_order_detail_content_0", R.layout.include_order_detail_content);
      layoutIdsByTag.put("layout/include_order_detail_common_problem_0", R.layout.include_order_detail_common_problem);
      layoutIdsByTag.put("layout/ticket_order_share_0", R.layout.ticket_order_share);
      layoutIdsByTag.put("layout/ticket_activity_refund_detail_0", R.layout.ticket_activity_refund_detail);
      layoutIdsByTag.put("layout/ticket_activity_order_fail_status_0", R.layout.ticket_activity_order_fail_status);
      // Like layoutIds, this map holds all 28 layouts. A layout left out here would still bind
      // through getDataBinder, but getLayoutId would report 0 for its tag.
      layoutIdsByTag.put("layout/include_bottom_0", R.layout.include_bottom);
    }
  }
}
