/*
 * Concrete binding for the information layout. mapBindings fills a 10-slot array, the constructor
 * passes its views to the superclass, and the class then only tracks whether the nested toolbar
 * binding needs a rebind. sIncludes puts the toolbar in slot 1 under the root in slot 0, and
 * sViewsWithIds places the eight views with ids in slots 2 to 9. mDirtyFlags uses 0x1 for a
 * toolbar change and 0x2 for a full invalidation, and executeBindings clears it and forwards only
 * to the toolbar.
 */
package com.fenvolia.train.rob.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.rob.R;
import com.fenvolia.train.rob.BrIds;

public class RobActivityRobInformationBindingImpl extends RobActivityRobInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots: root, toolbar, then eight views with ids. This must match the size passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.tv_ri_status maps to slot 2, and the constructor casts that slot to
        // the TextView passed last, which becomes statusText.
        sViewsWithIds.put(R.id.tv_ri_status, 2);
        sViewsWithIds.put(R.id.tv_ri_message, 3);
        sViewsWithIds.put(R.id.tv_ri_end_str, 4);
        sViewsWithIds.put(R.id.rv_ri_content, 5);
        sViewsWithIds.put(R.id.cl_ri_bottom_content, 6);
        sViewsWithIds.put(R.id.tv_ri_bottom_price, 7);
        sViewsWithIds.put(R.id.cb_ri_charge_details, 8);
        sViewsWithIds.put(R.id.tv_ri_2_pay, 9);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RobActivityRobInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RobActivityRobInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the toolbar, handled as id 0 in onFieldChange. The arguments follow
        // the superclass parameter order, so the slots run 8, 6, 1, 5, 9, 7, 4, 3, 2.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar is registered as a child before invalidateAll, so the first rebind reaches
        // it.
        setContainedBinding(this.publicToolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 rather than ORing, then invalidates the toolbar
                // too and schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        publicToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; with those at 0, the result depends only on the
            // toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only the BrIds.all id sets bit 0x1; any other fieldId returns false and leaves the flags
        // alone.
        if (fieldId == BrIds.all) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbarBinding);
    }
}
