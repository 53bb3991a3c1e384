/*
 * Concrete binding for the logistics layout. It gathers the views in one pass, hands them to the
 * parent and ties the included toolbar binding to this one. mapBindings fills an array of 9 slots
 * using the static include and id tables. The constructor stores the root and then marks
 * everything dirty through invalidateAll. Dirty bits in mDirtyFlags are guarded by the instance
 * lock. A rebind clears them and runs the toolbar's bindings, since this layout sets no view
 * values of its own.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.BR;
import com.fenvolia.train.good.R;

public class GoodActivityLogisticsBindingImpl extends GoodActivityLogisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 8 the views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include is a direct child of the root (slot 0), and its binding fills slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Each id's slot number must equal the index cast in the private constructor, or a field
        // receives the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_commodity_logistics_name_label, 2);
        sViewsWithIds.put(R.id.tv_commodity_logistics_name, 3);
        sViewsWithIds.put(R.id.tv_commodity_logistics_number_label, 4);
        sViewsWithIds.put(R.id.tv_commodity_logistics_number, 5);
        sViewsWithIds.put(R.id.tv_commodity_logistics_copy, 6);
        sViewsWithIds.put(R.id.nsv_lost_routing, 7);
        sViewsWithIds.put(R.id.rv_commodity_logistics_routing, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GoodActivityLogisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the same slot count 9. mapBindings traverses root once and returns the filled
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GoodActivityLogisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the toolbar, which is id 0 in onFieldChange. Slots follow the
        // parent's parameter order, e.g. bindings[7] is the scroll view and bindings[8] the
        // routing list.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar a child of this binding, so its rebinds are run through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending toolbar bit 0x1 is dropped because the
                // full rebind includes it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work also makes this binding report pending work.
        if (toolbar.hasPendingBindings()) {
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
        // Passes the same lifecycle owner down to the toolbar binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the toolbar, is watched. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change sets bit 0x1. A change to a single toolbar property returns
        // false without touching the flags.
        if (fieldId == BR._all) {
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
            // Cleared before binding, so a change raised during the rebind sets the flags again
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is running the toolbar's pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag: bit 0 (0x1L) toolbar changed, bit 1 (0x2L) full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
