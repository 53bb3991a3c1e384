/*
 * Concrete binding for view_stub_order_num. A single mapBindings pass finds the root ShadowLayout
 * and the order number TextView and forwards them to the parent. A dirtyFlags long guarded by this
 * object's lock records pending work: invalidateAll sets it and requests a rebind, executeBindings
 * resets it, and hasPendingBindings checks it. The order number text is never written during a
 * rebind.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.ticket.R;

public class ViewStubOrderNumBindingImpl extends ViewStubOrderNumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvOrderNum takes slot 1, since slot 0 is the root, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.tvOrderNum, 1);
    }

    public ViewStubOrderNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewStubOrderNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the text first, so slot 1 (tvOrderNum) is passed before slot 0 (the
        // root ShadowLayout). Swapping them would fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[0]
            );
        // The root here is orderNumLayout. Its mapping tag is cleared before setRootTag links it
        // to this binding.
        this.orderNumLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; any non-zero value means pending.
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
        // With 0 local fields passed to the parent, no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, so hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
