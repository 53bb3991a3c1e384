/*
 * Resolves this module's data binding layouts. Given a layout resource id and a view,
 * getDataBinder turns the id into a small local constant and, if the view's tag is the one
 * expected for that layout, constructs its binding class. getLayoutId runs the other way, from a
 * root tag to the resource id, and convertBrIdToString names binding variable ids. Layouts it does
 * not know yield null or 0, and collectDependencies lists the mappers of the libraries to consult
 * for those.
 */
package com.fenvolia.train.commonres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.databinding.PublicCashBackItemBindingImpl;
import com.fenvolia.train.commonres.databinding.PublicCashBackItemNoBindingImpl;
import com.fenvolia.train.commonres.databinding.PublicToolbarBindingImpl;
import com.fenvolia.train.commonres.databinding.TicketPassengerFooterBindingImpl;
import com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for absent keys, which
   * getDataBinder treats as unknown.
   */
  private static final int layoutPublicCashBackItem = 1;

  private static final int layoutPublicCashBackItemNo = 2;

  private static final int layoutPublicToolbar = 3;

  private static final int layoutTicketPassengerFooter = 4;

  private static final int layoutTicketPassengerHeader = 5;

  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.public_cash_back_item, layoutPublicCashBackItem);
    layoutIds.put(R.layout.public_cash_back_item_no, layoutPublicCashBackItemNo);
    layoutIds.put(R.layout.public_toolbar, layoutPublicToolbar);
    layoutIds.put(R.layout.ticket_passenger_footer, layoutTicketPassengerFooter);
    layoutIds.put(R.layout.ticket_passenger_header, layoutTicketPassengerHeader);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These are the mappers of the base adapters library and of JetpackMvvm; the list's capacity 2
    // matches these two entries.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.public_toolbar gives 3 and leads to the public_toolbar case, while a
    // layout of another module gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root inflated from a data binding layout carries its layout tag, so a missing tag is an
      // error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutPublicCashBackItem: {
          // Only this exact tag is accepted; any other value throws below instead of returning
          // null.
          if ("layout/public_cash_back_item_0".equals(tag)) {
            return new PublicCashBackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cash_back_item is invalid. Received: " + tag);
        }
        case  layoutPublicCashBackItemNo: {
          if ("layout/public_cash_back_item_no_0".equals(tag)) {
            return new PublicCashBackItemNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_cash_back_item_no is invalid. Received: " + tag);
        }
        case  layoutPublicToolbar: {
          if ("layout/public_toolbar_0".equals(tag)) {
            return new PublicToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_toolbar is invalid. Received: " + tag);
        }
        case  layoutTicketPassengerFooter: {
          if ("layout/ticket_passenger_footer_0".equals(tag)) {
            return new TicketPassengerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_passenger_footer is invalid. Received: " + tag);
        }
        case  layoutTicketPassengerHeader: {
          if ("layout/ticket_passenger_header_0".equals(tag)) {
            return new TicketPassengerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_passenger_header is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: tag layout/public_toolbar_0 returns R.layout.public_toolbar, and an unknown tag
    // returns 0.
    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the tag check happens: no layout here has several roots, so a tagged known layout also
    // ends with null, while an untagged one throws.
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
    // Id 0 gives _all; every other id gives null.
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class TagLayoutIds {
    /**
     * Holder class loaded on first use: the map is built the first time getLayoutId touches it,
     * with capacity 5 for the five layouts.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

    static {
      layoutIdsByTag.put("layout/public_cash_back_item_0", R.layout.public_cash_back_item);
      layoutIdsByTag.put("layout/public_cash_back_item_no_0", R.layout.public_cash_back_item_no);
      layoutIdsByTag.put("layout/public_toolbar_0", R.layout.public_toolbar);
      layoutIdsByTag.put("layout/ticket_passenger_footer_0", R.layout.ticket_passenger_footer);
      layoutIdsByTag.put("layout/ticket_passenger_header_0", R.layout.ticket_passenger_header);
    }
  }
}
