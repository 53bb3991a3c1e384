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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int layoutIncludeBottomToPay = 1;

  private static final int layoutIncludeOrderDetail = 2;

  private static final int layoutIncludeStudent = 3;

  private static final int layoutTicketActivityChangeInfo = 4;

  private static final int layoutTicketActivityChangeSelected = 5;

  private static final int layoutTicketActivityGaoLvService = 6;

  private static final int layoutTicketActivityTrainDetail = 9;

  private static final int layoutTicketActivityTrainList = 10;

  private static final int layoutTicketDetailsHeader = 11;

  private static final int layoutViewStubBtn = 12;

  private static final int layoutViewStubCancel = 13;

  private static final int layoutViewStubCoupons = 14;

  private static final int layoutViewStubList = 15;

  private static final int layoutViewStubOrderNum = 16;

  private static final int layoutTicketActivityRefundDetail = 21;

  private static final int layoutTicketActivityOrderFailStatus = 22;

  private static final int layoutIncludeBottom = 23;

  private static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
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
    layoutIds.put(R.layout.ticket_activity_refund_detail, layoutTicketActivityRefundDetail);
    layoutIds.put(R.layout.ticket_activity_order_fail_status, layoutTicketActivityOrderFailStatus);
    layoutIds.put(R.layout.include_bottom, layoutIncludeBottom);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutIncludeBottomToPay: {
          if ("layout/include_bottom_to_pay_0".equals(tag)) {
            return new IncludeBottomToPayBindingImpl(component, view);
          }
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
        case  layoutTicketActivityGaoLvService: {
          if ("layout/ticket_activity_gao_lv_service_0".equals(tag)) {
            return new TicketActivityGaoLvServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_activity_gao_lv_service is invalid. Received: " + tag);
        }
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
        case  layoutIncludeBottom: {
          if ("layout/include_bottom_0".equals(tag)) {
            return new IncludeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brNames.get(localId);
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }

  private static class TagLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(16);
    static {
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
      layoutIdsByTag.put("layout/ticket_activity_refund_detail_0", R.layout.ticket_activity_refund_detail);
      layoutIdsByTag.put("layout/ticket_activity_order_fail_status_0", R.layout.ticket_activity_order_fail_status);
      layoutIdsByTag.put("layout/include_bottom_0", R.layout.include_bottom);
    }
  }
}
