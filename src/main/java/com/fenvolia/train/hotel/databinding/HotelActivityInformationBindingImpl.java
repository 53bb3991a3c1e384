/*
 * Binds the hotel information screen's views. Static tables map the one included toolbar layout
 * and 22 view ids to fixed slots in a 24-entry array, and the constructor hands those slots to the
 * parent binding. A bit set in mDirtyFlags records what still needs rebinding. The included
 * toolbar binding is watched as local field 0, so its changes, invalidation, lifecycle owner and
 * pending-binding checks pass through this class. No layout variables are bound here: a rebind
 * clears the flags and then runs the toolbar's own bindings.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.hotel.R;
import com.fenvolia.train.hotel.BindingVariables;

public class HotelActivityInformationBindingImpl extends HotelActivityInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, which includes public_toolbar. That included binding goes
        // into slot 1, which leaves slots 2 to 23 for the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Each id maps to a fixed slot in the array that mapBindings fills. The casts in the
        // private constructor read these same indices, so changing one side without the other
        // casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotelRadioGroup, 2);
        sViewsWithIds.put(R.id.hotelOrder, 3);
        sViewsWithIds.put(R.id.hotelPolicy, 4);
        sViewsWithIds.put(R.id.hotelDevice, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.mNestedScrollView, 7);
        sViewsWithIds.put(R.id.hotelTitle, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.locationLayout, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.ivLocation, 12);
        sViewsWithIds.put(R.id.tvMap, 13);
        sViewsWithIds.put(R.id.phone, 14);
        sViewsWithIds.put(R.id.callHotel, 15);
        sViewsWithIds.put(R.id.hotelTip, 16);
        sViewsWithIds.put(R.id.bac, 17);
        sViewsWithIds.put(R.id.hotelPolicyTip, 18);
        sViewsWithIds.put(R.id.hotelPolicyList, 19);
        sViewsWithIds.put(R.id.deviceGroup, 20);
        sViewsWithIds.put(R.id.bac1, 21);
        sViewsWithIds.put(R.id.hotelDeviceTip, 22);
        sViewsWithIds.put(R.id.hotelDeviceList, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HotelActivityInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HotelActivityInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observed field, the toolbar binding at id
        // 0, and onFieldChange dispatches on that id.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Links the included toolbar binding to this one, so that the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.publicToolbar);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag. It is assigned rather than OR-ed, which
                // drops bit 0x1, but the toolbar is invalidated directly just below.
                mDirtyFlags = 0x2L;
        }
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
        // The toolbar keeps its own dirty state, so an empty mDirtyFlags alone does not mean that
        // nothing is pending.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware data in the toolbar layout follows the same owner as
        // this screen.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only a whole-object change (BindingVariables.all) sets bit 0x1. Any other field id
        // returns false and schedules nothing.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work starts, so a change that
            // arrives during the rebind sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // With no variables of its own, this rebind only runs the toolbar's pending bindings.
        executeBindingsOn(publicToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
