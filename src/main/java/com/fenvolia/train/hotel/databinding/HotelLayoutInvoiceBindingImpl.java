/*
 * Builds the invoice binding from a view tree: ids are mapped to array slots, the slots are cast
 * into the parent's fields, and a dirty flag tracks pending rebinds. The layout has no variables
 * or observed fields. As a result, setVariable ignores its value and returns true, onFieldChange
 * returns false, and executeBindings only clears mDirtyFlags.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public class HotelLayoutInvoiceBindingImpl extends HotelLayoutInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 5; slot 0 holds the top-level view, passed on as layoutInvoice.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hotel_invoice_title, 1);
        sViewsWithIds.put(R.id.hotel_invoice_msg, 2);
        sViewsWithIds.put(R.id.hotel_invoice_des, 3);
        sViewsWithIds.put(R.id.hotel_tv_electron, 4);
        sViewsWithIds.put(R.id.hotel_img_layout_invoice, 5);
    }

    public HotelLayoutInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, index 0 plus the five ids above, filled by mapBindings as it walks the tree
        // under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HotelLayoutInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, hotel_img_layout_invoice
        // maps to 5, so bindings[5] is cast to ImageView and becomes imgLayoutInvoice.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the top-level view's tag and records this binding on root, then marks it dirty so
        // a first rebind is scheduled.
        this.layoutInvoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag used here; hasPendingBindings reports true until
                // executeBindings clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a rebind just clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
