/*
 * Builds the info-screen binding: mapBindings walks the inflated tree into a 19-slot array using
 * the include and id tables, the constructor hands each slot to the matching parent field, and the
 * six included bindings are linked as children. One long of dirty bits drives rebinding: bits 0x1
 * to 0x20 record a change in each child and 0x40 records a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all six children. None
 * of this layout's own views get values here.
 */
package com.fenvolia.train.hotel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.BindingVariables;

public class HotelActivityInfoBindingImpl extends HotelActivityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 an inner ConstraintLayout. Slots 2 to 6 hold the five
        // includes under slot 1, slot 7 the toolbar under the root, and slots 8 to 18 the views
        // found by id. That is 19 slots, the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {7},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // The three arrays line up by position: hotel_item_info_title goes to slot 2,
        // hotel_item_date to 3, hotel_item_policy to 4, hotel_item_device to 5 and
        // hotel_item_nearby_hotel to 6. Changing one array without the others puts bindings in the
        // wrong slots.
        sIncludes.setIncludes(1, 
            new String[] {"hotel_item_info_title", "hotel_item_date", "hotel_item_policy", "hotel_item_device", "hotel_item_nearby_hotel"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.fenvolia.train.hotel.R.layout.hotel_item_info_title,
                com.fenvolia.train.hotel.R.layout.hotel_item_date,
                com.fenvolia.train.hotel.R.layout.hotel_item_policy,
                com.fenvolia.train.hotel.R.layout.hotel_item_device,
                com.fenvolia.train.hotel.R.layout.hotel_item_nearby_hotel});
        // Each view id maps to its slot. For example, R.id.bannerInfo maps to 11, which the
        // constructor casts to Banner and passes as the parent's first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.mNestedScrollView, 8);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.bannerMainImg, 9);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.tvIndicator, 10);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.bannerInfo, 11);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.rvRoomList, 12);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.priceTip, 13);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.priceInfo, 14);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotelRadioGroup, 15);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotelOrder, 16);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotelPolicy, 17);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotelDevice, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x40. Each
     * child-change bit equals 1 shifted by that child's local field id.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HotelActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HotelActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so the slots jump
        // around. bannerInfo comes from slot 11, bannerMainImg from 9, and hotelDevice from 18.
        // The first argument, 6, is the number of observed child bindings.
        super(bindingComponent, root, 6
            , (com.youth.banner.Banner) bindings[11]
            , (com.youth.banner.Banner) bindings[9]
            , (android.widget.RadioButton) bindings[18]
            , (com.fenvolia.train.hotel.databinding.HotelItemDateBinding) bindings[3]
            , (com.fenvolia.train.hotel.databinding.HotelItemInfoTitleBinding) bindings[2]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[15]
            , (com.fenvolia.train.hotel.databinding.HotelItemDeviceBinding) bindings[5]
            , (com.fenvolia.train.hotel.databinding.HotelItemNearbyHotelBinding) bindings[6]
            , (com.fenvolia.train.hotel.databinding.HotelItemPolicyBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Each included binding is linked to this one as its container, so its bindings run inside
        // this binding's pass.
        setContainedBinding(this.hotelItemDate);
        setContainedBinding(this.hotelItemInfoTitle);
        setContainedBinding(this.includeDevice);
        setContainedBinding(this.includeNearbyHotel);
        setContainedBinding(this.itemPolicy);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is the inner container that holds the five hotel item includes. Its tag is
        // cleared like the root's.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit 0x40 sits above the six child bits. Each child is then
                // invalidated so that the whole tree rebinds on the next pass.
                mDirtyFlags = 0x40L;
        }
        hotelItemInfoTitle.invalidateAll();
        hotelItemDate.invalidateAll();
        itemPolicy.invalidateAll();
        includeDevice.invalidateAll();
        includeNearbyHotel.invalidateAll();
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked one by one, and the first with pending work ends the scan with
        // true. The order does not affect the result.
        if (hotelItemInfoTitle.hasPendingBindings()) {
            return true;
        }
        if (hotelItemDate.hasPendingBindings()) {
            return true;
        }
        if (itemPolicy.hasPendingBindings()) {
            return true;
        }
        if (includeDevice.hasPendingBindings()) {
            return true;
        }
        if (includeNearbyHotel.hasPendingBindings()) {
            return true;
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down to every included binding, so observers in the children
        // follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        hotelItemInfoTitle.setLifecycleOwner(lifecycleOwner);
        hotelItemDate.setLifecycleOwner(lifecycleOwner);
        itemPolicy.setLifecycleOwner(lifecycleOwner);
        includeDevice.setLifecycleOwner(lifecycleOwner);
        includeNearbyHotel.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children in an order different from invalidateAll's: 0 is
        // itemPolicy, 1 includeDevice, 2 hotelItemDate, 3 publicToolbar, 4 includeNearbyHotel and
        // 5 hotelItemInfoTitle. Each handler sets bit 1 shifted by that id, for example id 3 gives
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPolicy((com.fenvolia.train.hotel.databinding.HotelItemPolicyBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDevice((com.fenvolia.train.hotel.databinding.HotelItemDeviceBinding) object, fieldId);
            case 2 :
                return onChangeHotelItemDate((com.fenvolia.train.hotel.databinding.HotelItemDateBinding) object, fieldId);
            case 3 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 4 :
                return onChangeIncludeNearbyHotel((com.fenvolia.train.hotel.databinding.HotelItemNearbyHotelBinding) object, fieldId);
            case 5 :
                return onChangeHotelItemInfoTitle((com.fenvolia.train.hotel.databinding.HotelItemInfoTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPolicy(com.fenvolia.train.hotel.databinding.HotelItemPolicyBinding ItemPolicy, int fieldId) {
        // Like the five handlers after it, this sets its bit and returns true only when fieldId
        // equals BindingVariables.publicToolbar. Any other id returns false and leaves the flags
        // untouched.
        if (fieldId == BindingVariables.publicToolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDevice(com.fenvolia.train.hotel.databinding.HotelItemDeviceBinding IncludeDevice, int fieldId) {
        if (fieldId == BindingVariables.publicToolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelItemDate(com.fenvolia.train.hotel.databinding.HotelItemDateBinding HotelItemDate, int fieldId) {
        if (fieldId == BindingVariables.publicToolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == BindingVariables.publicToolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeNearbyHotel(com.fenvolia.train.hotel.databinding.HotelItemNearbyHotelBinding IncludeNearbyHotel, int fieldId) {
        if (fieldId == BindingVariables.publicToolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelItemInfoTitle(com.fenvolia.train.hotel.databinding.HotelItemInfoTitleBinding HotelItemInfoTitle, int fieldId) {
        if (fieldId == BindingVariables.publicToolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change flagged
            // during their execution is not lost. The children then run in the same order as in
            // invalidateAll.
            mDirtyFlags = 0;
        }
        executeBindingsOn(hotelItemInfoTitle);
        executeBindingsOn(hotelItemDate);
        executeBindingsOn(itemPolicy);
        executeBindingsOn(includeDevice);
        executeBindingsOn(includeNearbyHotel);
        executeBindingsOn(publicToolbar);
    }
}
