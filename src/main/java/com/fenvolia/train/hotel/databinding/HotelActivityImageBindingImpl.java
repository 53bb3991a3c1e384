/*
 * Fills the image-screen binding: mapBindings walks the inflated tree into a three-slot array, the
 * parent constructor takes the toolbar binding and RecyclerView from it, and the toolbar is
 * registered as a child binding. One long of dirty bits tracks pending work. invalidateAll and the
 * toolbar change callback set bits, hasPendingBindings reads them, and executeBindings clears them
 * before running the toolbar's bindings. None of this layout's own views get values here.
 */
package com.fenvolia.train.hotel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.BindingVariables;

public class HotelActivityImageBindingImpl extends HotelActivityImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, its include of public_toolbar goes to slot 1, and the RecyclerView,
        // found by id below, goes to slot 2. That makes three slots, the same count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.rv_hotel_img_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * marks a toolbar change.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HotelActivityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HotelActivityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the toolbar, which onFieldChange handles as local field
        // 0.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container, so it is executed from
        // executeBindings below.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from the toolbar's 0x1. The toolbar
                // is invalidated too, so both rebind on the next pass.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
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
        // Only a fieldId equal to BindingVariables.publicToolbar sets bit 0x1 and returns true.
        // Any other id leaves the flags unchanged and returns false.
        if (fieldId == BindingVariables.publicToolbar) {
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
            // The flags are reset under the lock before forwarding, so a change flagged while the
            // toolbar executes sets a fresh bit for a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
}
