/*
 * Finds the root and the three named views of passenger_fragment_add_gao_lv_ps in one mapBindings
 * pass and hands them to the abstract binding. With no variables and no observed fields, its only
 * state is the dirty-flag word. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings is true while it is nonzero.
 */
package com.fenvolia.train.passenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.passenger.R;

public class PassengerFragmentAddGaoLvPsBindingImpl extends PassengerFragmentAddGaoLvPsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings: 0 is the root LinearLayout, so rv_ps_cell gets 1 and the
        // two TextViews get 2 and 3, which is why the public constructor asks for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_ps_cell, 1);
        sViewsWithIds.put(R.id.tv_ps_edit_define, 2);
        sViewsWithIds.put(R.id.tv_ps_edit_description, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PassengerFragmentAddGaoLvPsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PassengerFragmentAddGaoLvPsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for any id, so no value set here changes a later binding
        // pass.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so no change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
