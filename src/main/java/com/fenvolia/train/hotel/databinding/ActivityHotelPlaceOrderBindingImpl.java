/*
 * Concrete binding for activity_hotel_place_order that holds no variables of its own and acts as
 * parent to eight included bindings. The constructor maps thirteen view slots, passes them to the
 * parent class, registers each included binding as contained and invalidates everything. From then
 * on, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings fan out to all
 * eight children. A whole-binding change reported by a child arrives in onFieldChange and sets
 * that child's bit in mDirtyFlags.
 */
package com.fenvolia.train.hotel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.hotel.BindingVariables;

public class ActivityHotelPlaceOrderBindingImpl extends ActivityHotelPlaceOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots. Slot 0 is the root, slots 1 and 2 are containers that hold
        // includes, slots 3 to 10 are included bindings, and slots 11 and 12 are views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // These includes sit directly under the root: the toolbar goes to slot 3 and the pay
        // bottom bar to slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar", "hotel_layout_pay_bottom"},
            new int[] {3, 10},
            new int[] {R.layout.public_toolbar, com.fenvolia.train.hotel.R.layout.hotel_layout_pay_bottom});
        // The LinearLayout in slot 1 holds five includes, stored in slots 4 and 6 to 9 in the
        // listed order. The names, slots and layout ids must stay aligned index by index.
        sIncludes.setIncludes(1, 
            new String[] {"hotel_layout_room_name", "hotel_layout_must_read", "hotel_layout_check_in_information", "hotel_layout_svip", "hotel_layout_invoice"},
            new int[] {4, 6, 7, 8, 9},
            new int[] {com.fenvolia.train.hotel.R.layout.hotel_layout_room_name, com.fenvolia.train.hotel.R.layout.hotel_layout_must_read,
                com.fenvolia.train.hotel.R.layout.hotel_layout_check_in_information, com.fenvolia.train.hotel.R.layout.hotel_layout_svip,
                com.fenvolia.train.hotel.R.layout.hotel_layout_invoice});
        // The cash-back item sits inside the slot 2 container, hotelInfoLayout, and lands in slot
        // 5.
        sIncludes.setIncludes(2, 
            new String[] {"public_cash_back_item"},
            new int[] {5},
            new int[] {R.layout.public_cash_back_item});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by include: preventionDesc goes in slot 11 and
        // hotel_tv_reserve in slot 12.
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.preventionDesc, 11);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotel_tv_reserve, 12);
    }
    /**
     * Bits 0x1 to 0x80 each mark one child, as the mapping at the end shows, and 0x100 marks a
     * full invalidation. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityHotelPlaceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills the thirteen-slot array using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHotelPlaceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of observed local fields, one per included binding, matching the
        // eight cases in onFieldChange.
        super(bindingComponent, root, 8
            , (com.fenvolia.train.hotel.databinding.HotelLayoutPayBottomBinding) bindings[10]
            , (com.fenvolia.train.hotel.databinding.HotelLayoutRoomNameBinding) bindings[4]
            , (com.fenvolia.train.hotel.databinding.HotelLayoutSvipBinding) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.fenvolia.train.commonres.databinding.PublicCashBackItemBinding) bindings[5]
            , (com.fenvolia.train.hotel.databinding.HotelLayoutCheckInInformationBinding) bindings[7]
            , (com.fenvolia.train.hotel.databinding.HotelLayoutInvoiceBinding) bindings[9]
            , (com.fenvolia.train.hotel.databinding.HotelLayoutMustReadBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[3]
            );
        // Registering each child as contained links it to this parent binding, so rebind requests
        // from the child go through the parent.
        setContainedBinding(this.hotelLayoutPayBottom);
        setContainedBinding(this.hotelLayoutRoomName);
        setContainedBinding(this.hotelLayoutSvip);
        setContainedBinding(this.includeCashBackItem);
        setContainedBinding(this.includeInInformation);
        setContainedBinding(this.includeInvoice);
        setContainedBinding(this.includeMustRead);
        // Tags used to locate these views during mapBindings are cleared once the views are
        // captured.
        this.hotelInfoLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Invalidating last, after every child is registered, lets the first rebind cover all
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit. The children are invalidated by the calls
                // below rather than through their own bits.
                mDirtyFlags = 0x100L;
        }
        publicToolbar.invalidateAll();
        hotelLayoutRoomName.invalidateAll();
        includeCashBackItem.invalidateAll();
        includeMustRead.invalidateAll();
        includeInInformation.invalidateAll();
        hotelLayoutSvip.invalidateAll();
        includeInvoice.invalidateAll();
        hotelLayoutPayBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if its own flags are set or if any child still has
        // pending bindings. Children are checked in the same order as invalidation.
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        if (hotelLayoutRoomName.hasPendingBindings()) {
            return true;
        }
        if (includeCashBackItem.hasPendingBindings()) {
            return true;
        }
        if (includeMustRead.hasPendingBindings()) {
            return true;
        }
        if (includeInInformation.hasPendingBindings()) {
            return true;
        }
        if (hotelLayoutSvip.hasPendingBindings()) {
            return true;
        }
        if (includeInvoice.hasPendingBindings()) {
            return true;
        }
        if (hotelLayoutPayBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets each child observe LiveData with the same lifecycle as this
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        hotelLayoutRoomName.setLifecycleOwner(lifecycleOwner);
        includeCashBackItem.setLifecycleOwner(lifecycleOwner);
        includeMustRead.setLifecycleOwner(lifecycleOwner);
        includeInInformation.setLifecycleOwner(lifecycleOwner);
        hotelLayoutSvip.setLifecycleOwner(lifecycleOwner);
        includeInvoice.setLifecycleOwner(lifecycleOwner);
        hotelLayoutPayBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 7 follow the order of the flag mapping, not the order of the
        // constructor arguments or of the include tables. An id outside that range returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHotelLayoutRoomName((com.fenvolia.train.hotel.databinding.HotelLayoutRoomNameBinding) object, fieldId);
            case 1 :
                return onChangeHotelLayoutPayBottom((com.fenvolia.train.hotel.databinding.HotelLayoutPayBottomBinding) object, fieldId);
            case 2 :
                return onChangeIncludeMustRead((com.fenvolia.train.hotel.databinding.HotelLayoutMustReadBinding) object, fieldId);
            case 3 :
                return onChangeIncludeInInformation((com.fenvolia.train.hotel.databinding.HotelLayoutCheckInInformationBinding) object, fieldId);
            case 4 :
                return onChangeIncludeCashBackItem((com.fenvolia.train.commonres.databinding.PublicCashBackItemBinding) object, fieldId);
            case 5 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 6 :
                return onChangeHotelLayoutSvip((com.fenvolia.train.hotel.databinding.HotelLayoutSvipBinding) object, fieldId);
            case 7 :
                return onChangeIncludeInvoice((com.fenvolia.train.hotel.databinding.HotelLayoutInvoiceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotelLayoutRoomName(com.fenvolia.train.hotel.databinding.HotelLayoutRoomNameBinding HotelLayoutRoomName, int fieldId) {
        // A child counts as changed only when it reports BindingVariables.all, meaning the whole
        // child binding changed. In that case bit 0x1 is set and returning true asks for a rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelLayoutPayBottom(com.fenvolia.train.hotel.databinding.HotelLayoutPayBottomBinding HotelLayoutPayBottom, int fieldId) {
        // The same rule applies to the pay bottom bar, which sets bit 0x2. Each handler owns
        // exactly one bit, so no two children share a flag.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMustRead(com.fenvolia.train.hotel.databinding.HotelLayoutMustReadBinding includeMustRead, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInInformation(com.fenvolia.train.hotel.databinding.HotelLayoutCheckInInformationBinding includeInInformation, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCashBackItem(com.fenvolia.train.commonres.databinding.PublicCashBackItemBinding includeCashBackItem, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelLayoutSvip(com.fenvolia.train.hotel.databinding.HotelLayoutSvipBinding HotelLayoutSvip, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInvoice(com.fenvolia.train.hotel.databinding.HotelLayoutInvoiceBinding includeInvoice, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    // The highest child bit, 0x80, sits just below the full-invalidation bit
                    // 0x100.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the children run, so a child change reported during this
            // pass sets a bit again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings as part of this parent's pass, in the
        // same order as invalidateAll and hasPendingBindings.
        executeBindingsOn(publicToolbar);
        executeBindingsOn(hotelLayoutRoomName);
        executeBindingsOn(includeCashBackItem);
        executeBindingsOn(includeMustRead);
        executeBindingsOn(includeInInformation);
        executeBindingsOn(hotelLayoutSvip);
        executeBindingsOn(includeInvoice);
        executeBindingsOn(hotelLayoutPayBottom);
    }
      /* flag mapping
          flag 0 (0x1L): hotelLayoutRoomName
          flag 1 (0x2L): hotelLayoutPayBottom
          flag 2 (0x4L): includeMustRead
          flag 3 (0x8L): includeInInformation
          flag 4 (0x10L): includeCashBackItem
          flag 5 (0x20L): publicToolbar
          flag 6 (0x40L): hotelLayoutSvip
          flag 7 (0x80L): includeInvoice
        flag mapping end*/
}
