/*
 * Wires the customer-service layout to its binding. A static table maps view ids to slots in the
 * array that mapBindings fills, and the private constructor casts those slots into the base
 * fields. Pending work is recorded in one long of dirty bits guarded by synchronized(this).
 * invalidateAll and toolbar change notifications set bits, hasPendingBindings reads them together
 * with the toolbar's state, and executeBindings clears them. executeBindings binds nothing on this
 * layout's own views and only forwards to the included toolbar binding.
 */
package com.fenvolia.train.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.mine.BR;

public class MineActivityCustomerServiceBindingImpl extends MineActivityCustomerServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots. Slot 0 is the root ConstraintLayout, slot 1 the included
        // toolbar, and slots 2 through 10 come from sViewsWithIds. This count and the one passed
        // to mapBindings must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Records one include under the root view (slot 0): the public_toolbar layout, whose
        // binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        // Each id maps to the slot its view lands in, and the private constructor reads it back by
        // index. For example, et_input_info goes to slot 10 and becomes inputInfo. Changing a slot
        // here without changing the matching cast gives the wrong view or a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.maybe_question_layout, 2);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.iv_maybe_ask, 3);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.rv_local_question, 4);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.line, 5);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.tv_all, 6);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.rv_customer, 8);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.et_input_layout, 9);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.et_input_info, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineActivityCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects every tagged or id-mapped view into an 11-slot array in one pass, before the
        // private constructor consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the toolbar binding, which is the
        // case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.publicToolbar);
        // Tags the root with this binding, so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0x2 and drops any pending toolbar bit. The toolbar is
                // invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's flags are non-zero or if the toolbar reports
        // pending work. The lock covers only the read of mDirtyFlags, not the call into the
        // toolbar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // The toolbar gets the same owner, so both bindings observe under it.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the toolbar, is the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) marks the toolbar dirty. Any other field id returns
        // false and requests no rebind.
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
            // Flags are cleared under the lock before the toolbar rebinds. A change that arrives
            // during executeBindingsOn therefore sets a fresh bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
