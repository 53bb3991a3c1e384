/*
 * Builds the payment bottom bar binding. The id table sends eight views to slots 1 to 8,
 * mapBindings fills a nine-slot array from the tree, and the private constructor casts each slot
 * into the parent's fields. There are no variables or observed fields, so mDirtyFlags alone tracks
 * state: invalidateAll sets it and schedules a rebind, and executeBindings only clears it.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public class HotelLayoutPayBottomBindingImpl extends HotelLayoutPayBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 come from these ids; slot 0 is the top-level view, given to the parent as
     * layoutPayBottom.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hotel_pay_tv_state_go, 1);
        sViewsWithIds.put(R.id.cl_pay_bottom, 2);
        sViewsWithIds.put(R.id.hotel_pay_tv_title, 3);
        sViewsWithIds.put(R.id.hotel_pay_tv_type, 4);
        sViewsWithIds.put(R.id.hotel_pay_price, 5);
        sViewsWithIds.put(R.id.hotel_pay_price_go, 6);
        sViewsWithIds.put(R.id.tv_expense_details_pay, 7);
        sViewsWithIds.put(R.id.hotel_pay_sure, 8);
    }

    public HotelLayoutPayBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: index 0 plus the eight ids above, filled by mapBindings from the tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HotelLayoutPayBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. For example, cl_pay_bottom maps to 2, so
        // bindings[2] becomes clPayBottom, while bindings[0] becomes layoutPayBottom.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the top-level view's tag, links this binding to root, then marks it dirty for a
        // first rebind.
        this.layoutPayBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and 0x1L is the only bit used.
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
        // No variable exists, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
