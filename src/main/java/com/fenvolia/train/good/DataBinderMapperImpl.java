/*
 * Turns layout ids and root-view tags into binding objects for seventeen layouts. getDataBinder
 * maps an R.layout value through layoutIds to a private index from 1 to 17. It then checks that
 * the view's tag equals the string expected for that layout and constructs the matching binding
 * class. getLayoutId goes the other way, from tag string to R.layout value, through TagLayoutIds.
 * collectDependencies returns the mappers of four other packages, and convertBrIdToString names
 * the single id 0. Every lookup table is static and filled once, so all instances share them.
 */
package com.fenvolia.train.good;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.databinding.GoodActivityBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityCommentBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityCommentDetailsBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityInvoiceBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityLogisticsBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityOrderDetailsBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityPostCommentsBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityRefundDetailsBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityRequestRefundBindingImpl;
import com.fenvolia.train.good.databinding.GoodActivityWriteLogisticsBindingImpl;
import com.fenvolia.train.good.databinding.GoodAllOrderFragmentBindingImpl;
import com.fenvolia.train.good.databinding.GoodAllRefundSalesFragmentBindingImpl;
import com.fenvolia.train.good.databinding.GoodDetailAddressBindingImpl;
import com.fenvolia.train.good.databinding.GoodDetailBottomButtonBindingImpl;
import com.fenvolia.train.good.databinding.GoodDetailPriceTimeBindingImpl;
import com.fenvolia.train.good.databinding.GoodDetailTitleBindingImpl;
import com.fenvolia.train.good.databinding.GoodsOrderMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These indexes are used only as switch labels in getDataBinder. Each must stay distinct and
   * above 0, because SparseIntArray.get returns 0 for a missing key and a 0 result is taken to
   * mean the layout is not handled here.
   */
  private static final int layoutGoodActivity = 1;

  private static final int layoutGoodActivityComment = 2;

  private static final int layoutGoodActivityCommentDetails = 3;

  private static final int layoutGoodActivityInvoice = 4;

  private static final int layoutGoodActivityLogistics = 5;

  private static final int layoutGoodActivityOrderDetails = 6;

  private static final int layoutGoodActivityPostComments = 7;

  private static final int layoutGoodActivityRefundDetails = 8;

  private static final int layoutGoodActivityRequestRefund = 9;

  private static final int layoutGoodActivityWriteLogistics = 10;

  private static final int layoutGoodAllOrderFragment = 11;

  private static final int layoutGoodAllRefundSalesFragment = 12;

  private static final int layoutGoodDetailAddress = 13;

  private static final int layoutGoodDetailBottomButton = 14;

  private static final int layoutGoodDetailPriceTime = 15;

  private static final int layoutGoodDetailTitle = 16;

  private static final int layoutGoodsOrderMessage = 17;

  /**
   * Maps each R.layout value handled here to its private index; the capacity of 17 equals the
   * number of entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(17);

  static {
    // Every entry here needs a matching case in getDataBinder and a tag in TagLayoutIds. A layout
    // put here without a case gets null back from getDataBinder, and so does one that has a tag in
    // TagLayoutIds but no entry here.
    layoutIds.put(R.layout.good_activity, layoutGoodActivity);
    layoutIds.put(R.layout.good_activity_comment, layoutGoodActivityComment);
    layoutIds.put(R.layout.good_activity_comment_details, layoutGoodActivityCommentDetails);
    layoutIds.put(R.layout.good_activity_invoice, layoutGoodActivityInvoice);
    layoutIds.put(R.layout.good_activity_logistics, layoutGoodActivityLogistics);
    layoutIds.put(R.layout.good_activity_order_details, layoutGoodActivityOrderDetails);
    layoutIds.put(R.layout.good_activity_post_comments, layoutGoodActivityPostComments);
    layoutIds.put(R.layout.good_activity_refund_details, layoutGoodActivityRefundDetails);
    layoutIds.put(R.layout.good_activity_request_refund, layoutGoodActivityRequestRefund);
    layoutIds.put(R.layout.good_activity_write_logistics, layoutGoodActivityWriteLogistics);
    layoutIds.put(R.layout.good_all_order_fragment, layoutGoodAllOrderFragment);
    layoutIds.put(R.layout.good_all_refund_sales_fragment, layoutGoodAllRefundSalesFragment);
    layoutIds.put(R.layout.good_detail_address, layoutGoodDetailAddress);
    layoutIds.put(R.layout.good_detail_bottom_button, layoutGoodDetailBottomButton);
    layoutIds.put(R.layout.good_detail_price_time, layoutGoodDetailPriceTime);
    layoutIds.put(R.layout.good_detail_title, layoutGoodDetailTitle);
    layoutIds.put(R.layout.goods_order_message, layoutGoodsOrderMessage);
  }

  /**
   * Returns the mappers of four other packages, for layouts this mapper does not handle itself.
   * Each call creates new instances, and the list capacity of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout, where layoutId is an R.layout value and view must
   * carry the tag registered for that layout. Example: R.layout.good_detail_title gives index 16,
   * and a view tagged "layout/good_detail_title_0" yields a new GoodDetailTitleBindingImpl. The
   * same view with any other tag throws IllegalArgumentException naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from layoutIds reads as 0, which skips the whole block and reaches the
    // null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here, and a null tag fails with RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 17 has a case that either returns or throws, so no known layout gets
      // past this switch.
      switch(localizedLayoutId) {
        case  layoutGoodActivity: {
          // The literal's equals is called with the tag as argument, so a tag that is not a String
          // never matches and the case throws.
          if ("layout/good_activity_0".equals(tag)) {
            return new GoodActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity is invalid. Received: " + tag);
        }
        case  layoutGoodActivityComment: {
          if ("layout/good_activity_comment_0".equals(tag)) {
            return new GoodActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_comment is invalid. Received: " + tag);
        }
        case  layoutGoodActivityCommentDetails: {
          if ("layout/good_activity_comment_details_0".equals(tag)) {
            return new GoodActivityCommentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_comment_details is invalid. Received: " + tag);
        }
        case  layoutGoodActivityInvoice: {
          if ("layout/good_activity_invoice_0".equals(tag)) {
            return new GoodActivityInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_invoice is invalid. Received: " + tag);
        }
        case  layoutGoodActivityLogistics: {
          if ("layout/good_activity_logistics_0".equals(tag)) {
            return new GoodActivityLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_logistics is invalid. Received: " + tag);
        }
        case  layoutGoodActivityOrderDetails: {
          if ("layout/good_activity_order_details_0".equals(tag)) {
            return new GoodActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_order_details is invalid. Received: " + tag);
        }
        case  layoutGoodActivityPostComments: {
          if ("layout/good_activity_post_comments_0".equals(tag)) {
            return new GoodActivityPostCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_post_comments is invalid. Received: " + tag);
        }
        case  layoutGoodActivityRefundDetails: {
          if ("layout/good_activity_refund_details_0".equals(tag)) {
            return new GoodActivityRefundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_refund_details is invalid. Received: " + tag);
        }
        case  layoutGoodActivityRequestRefund: {
          if ("layout/good_activity_request_refund_0".equals(tag)) {
            return new GoodActivityRequestRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_request_refund is invalid. Received: " + tag);
        }
        case  layoutGoodActivityWriteLogistics: {
          if ("layout/good_activity_write_logistics_0".equals(tag)) {
            return new GoodActivityWriteLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_activity_write_logistics is invalid. Received: " + tag);
        }
        case  layoutGoodAllOrderFragment: {
          if ("layout/good_all_order_fragment_0".equals(tag)) {
            return new GoodAllOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_all_order_fragment is invalid. Received: " + tag);
        }
        case  layoutGoodAllRefundSalesFragment: {
          if ("layout/good_all_refund_sales_fragment_0".equals(tag)) {
            return new GoodAllRefundSalesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_all_refund_sales_fragment is invalid. Received: " + tag);
        }
        case  layoutGoodDetailAddress: {
          if ("layout/good_detail_address_0".equals(tag)) {
            return new GoodDetailAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_detail_address is invalid. Received: " + tag);
        }
        case  layoutGoodDetailBottomButton: {
          if ("layout/good_detail_bottom_button_0".equals(tag)) {
            return new GoodDetailBottomButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_detail_bottom_button is invalid. Received: " + tag);
        }
        case  layoutGoodDetailPriceTime: {
          if ("layout/good_detail_price_time_0".equals(tag)) {
            return new GoodDetailPriceTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_detail_price_time is invalid. Received: " + tag);
        }
        case  layoutGoodDetailTitle: {
          if ("layout/good_detail_title_0".equals(tag)) {
            return new GoodDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_detail_title is invalid. Received: " + tag);
        }
        case  layoutGoodsOrderMessage: {
          if ("layout/goods_order_message_0".equals(tag)) {
            return new GoodsOrderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_order_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not a key in layoutIds.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout value, returning 0 for a null or
   * unknown tag. Example: "layout/goods_order_message_0" gives R.layout.goods_order_message.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means a null tag never causes TagLayoutIds to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first access to TagLayoutIds runs its static block, so the map is filled on the first
    // non-null lookup. An unknown tag gives null, which the next line turns into 0 instead of
    // unboxing it.
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for bindings that span several root views. It returns null for a null or empty array.
   * For a layout listed in layoutIds it throws if the first view has no tag, and otherwise it
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    //Check for tag
    if(layoutIds.get(layoutId) > 0) {
      // Only views[0] is checked; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns "_all" for id 0 and null for any other id, because SparseArray.get gives null for a
   * key that was never put.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static block runs on first use from convertBrIdToString, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      // Id 0 equals BR._all, the only constant BR declares.
      brNames.put(0, "_all");
    }
  }

  private static class TagLayoutIds {
    /**
     * The capacity of 17 matches the number of entries, the same count as layoutIds.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(17);

    static {
      // Each key must be exactly the string getDataBinder compares for the same layout, and each
      // value the same R.layout value used as a key in layoutIds, so the two tables have to change
      // together.
      layoutIdsByTag.put("layout/good_activity_0", R.layout.good_activity);
      layoutIdsByTag.put("layout/good_activity_comment_0", R.layout.good_activity_comment);
      layoutIdsByTag.put("layout/good_activity_comment_details_0", R.layout.good_activity_comment_details);
      layoutIdsByTag.put("layout/good_activity_invoice_0", R.layout.good_activity_invoice);
      layoutIdsByTag.put("layout/good_activity_logistics_0", R.layout.good_activity_logistics);
      layoutIdsByTag.put("layout/good_activity_order_details_0", R.layout.good_activity_order_details);
      layoutIdsByTag.put("layout/good_activity_post_comments_0", R.layout.good_activity_post_comments);
      layoutIdsByTag.put("layout/good_activity_refund_details_0", R.layout.good_activity_refund_details);
      layoutIdsByTag.put("layout/good_activity_request_refund_0", R.layout.good_activity_request_refund);
      layoutIdsByTag.put("layout/good_activity_write_logistics_0", R.layout.good_activity_write_logistics);
      layoutIdsByTag.put("layout/good_all_order_fragment_0", R.layout.good_all_order_fragment);
      layoutIdsByTag.put("layout/good_all_refund_sales_fragment_0", R.layout.good_all_refund_sales_fragment);
      layoutIdsByTag.put("layout/good_detail_address_0", R.layout.good_detail_address);
      layoutIdsByTag.put("layout/good_detail_bottom_button_0", R.layout.good_detail_bottom_button);
      layoutIdsByTag.put("layout/good_detail_price_time_0", R.layout.good_detail_price_time);
      layoutIdsByTag.put("layout/good_detail_title_0", R.layout.good_detail_title);
      layoutIdsByTag.put("layout/goods_order_message_0", R.layout.goods_order_message);
    }
  }
}
