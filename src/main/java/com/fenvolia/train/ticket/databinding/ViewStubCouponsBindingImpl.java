/*
 * Concrete binding for view_stub_coupons. One mapBindings pass finds the root ShadowLayout and the
 * two coupon TextViews, and the constructor forwards them to the parent in slot order. State is a
 * single dirtyFlags long guarded by this object's lock: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings checks it. No text or other property
 * is written during a rebind.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.ticket.R;

public class ViewStubCouponsBindingImpl extends ViewStubCouponsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The label takes slot 1 and the message slot 2, with slot 0 kept for the root; three
        // slots in all, hence the count of 3 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_check_coupons, 1);
        sViewsWithIds.put(R.id.tv_check_coupons_message, 2);
    }

    public ViewStubCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewStubCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order matches the parent's parameter order here: slot 0 is the layout, slot 1 the
        // label, slot 2 the message.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that marked the root for mapping, then setRootTag links the root to this
        // binding.
        this.couponsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is pending work; this overwrites the all-ones starting value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields given to the parent, no observed field can signal a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, so after a rebind hasPendingBindings reports false.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
