/*
 * Binds the privacy-settings screen by mapping its root ConstraintLayout, an included toolbar
 * binding and a RecyclerView into a three-slot array and passing them to the parent binding. No
 * expressions of its own are bound. Its dirty flags only record whether a first pass is due or
 * whether the toolbar binding changed. Invalidation, pending-work checks, the lifecycle owner and
 * each execution pass are forwarded to the nested toolbar binding after local state is handled.
 */
package com.fenvolia.train.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.setting.VariableIds;

public class ActivityPrivacySettingBindingImpl extends ActivityPrivacySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots in total: 0 is the root, 1 is the included toolbar and 2 is the
        // RecyclerView. This count must equal the 3 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 holds an include tagged public_toolbar, and that include's binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID land in the slot given here, so rv_setting becomes bindings[2], which
        // the constructor casts to RecyclerView.
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.rv_setting, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivacySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The only one is the toolbar binding, which
        // onFieldChange addresses as field 0.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // This call comes last, after every field is assigned, because it sets flag 1 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed. During construction this replaces the
                // all-ones initial value, so only flag 1 remains set.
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
        // Local flags can be clear while the toolbar still has work queued, so the child binding
        // is asked as well.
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
        // Only a whole-binding change of the toolbar sets flag 0. Any other field ID is reported
        // as unhandled, so no rebind follows.
        if (fieldId == VariableIds.all) {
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
            // Flags are reset before the child runs, so a change that arrives during execution
            // sets them again and leads to another pass.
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
