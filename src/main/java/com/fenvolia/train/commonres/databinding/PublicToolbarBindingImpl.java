/*
 * Concrete public_toolbar binding: mapBindings collects the root and three id-tagged text views
 * into a four-slot array, which the private constructor casts into the inherited fields. The
 * layout has no variables or observed fields, so rebinding only clears the dirty flag.
 */
package com.fenvolia.train.commonres.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;

public class PublicToolbarBindingImpl extends PublicToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root; each id maps to its slot, so left is 1, title 2 and right 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.public_toolbar_left, 1);
        sViewsWithIds.put(R.id.public_toolbar_title, 2);
        sViewsWithIds.put(R.id.public_toolbar_right, 3);
    }

    public PublicToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PublicToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is toolbar, left, right, title, so slots 0, 1, 3, 2 are passed;
        // swapping 3 and 2 would put the title view in the right field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.publicToolbar.setTag(null);
        // setRootTag stores this binding on the root, letting a later bind on the same view find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it keeps hasPendingBindings true until the rebind
                // scheduled by requestRebind runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
