/*
 * Builds the phone-number update binding. It maps eight slots from the inflated tree, passes seven
 * of them (six views and the included toolbar binding) to the parent, and keeps the root
 * ConstraintLayout itself. With no expressions of its own, the binding uses its dirty flags only
 * to mark a pending first pass or a toolbar change. Every execution, invalidation and lifecycle
 * update is forwarded to the toolbar binding.
 */
package com.fenvolia.train.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.setting.VariableIds;

public class ActivityUpdatePhoneNumBindingImpl extends ActivityUpdatePhoneNumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root, 1 the toolbar, and 2 to 7 the views below. The
        // count must equal the 8 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs map to slots in layout order: tip_tv is 2 and bt_to_new_phone is 7.
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tip_tv, 2);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.et_input_old_phone, 3);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.iv_clear_input, 4);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.et_input_verify_code, 5);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_get_code, 6);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.bt_to_new_phone, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpdatePhoneNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePhoneNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameters. The Button comes first but is
        // taken from bindings[7], and etInputVerifyCode is taken from bindings[5].
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // This runs last so that the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L instead of ORing discards the all-ones initializer, which leaves
                // one flag for the initial pass.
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
        // Pending work may exist only in the toolbar, so its state counts toward the answer as
        // well.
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
        // Forwards the owner to the toolbar binding, which needs it separately from this one.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field, which is the toolbar binding counted as 1 in
                // the constructor.
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Changes with any field ID other than the whole-binding ID are ignored and return false.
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
            // Flags are cleared first, so a toolbar change that arrives during the pass sets them
            // again and leads to another pass.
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
