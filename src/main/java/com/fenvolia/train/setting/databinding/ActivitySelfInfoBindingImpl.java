/*
 * Builds the self-info screen binding. mapBindings collects eighteen slots from the inflated tree,
 * and the private constructor passes seventeen of them to the parent: sixteen typed views plus the
 * included toolbar binding. Slot 0, the root ConstraintLayout, is kept here. No expressions are
 * bound, so the two dirty flags only track whether a first pass is due or whether the toolbar
 * binding changed. Each pass just runs the toolbar's own pending bindings, and invalidation,
 * pending checks and the lifecycle owner are forwarded to the toolbar.
 */
package com.fenvolia.train.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.setting.VariableIds;

public class ActivitySelfInfoBindingImpl extends ActivitySelfInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots: 0 is the root, 1 the toolbar, and 2 to 17 the views keyed by
        // ID below. The total must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers follow the order of views in the layout, not the parent's field
        // order, so the constructor picks the slots out of sequence.
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_head, 2);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.icon_head, 3);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.arrow_right, 4);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.line1, 5);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_n, 6);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_name, 7);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.line2, 8);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tvNickTips, 9);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tvNickName, 10);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.line5, 11);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_s, 12);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_sex, 13);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.line3, 14);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_p, 15);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_phone, 16);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.line4, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelfInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array exists only during construction; after that, every view is reached
        // through the parent's final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySelfInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, arrowRight comes first but
        // is taken from bindings[4] because arrow_right maps to 4, and tvHead is taken from
        // bindings[2].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the root carried for mapping. setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // This must run after the fields are set, because it reaches publicToolbar and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, which marks that a full pass is due.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately. Otherwise its
        // views would not rebind on the next pass.
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are read under the same lock that writers use, so a concurrent reset is never
            // half-seen.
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
        // The toolbar is a separate binding, so it needs the owner on its own to observe
        // lifecycle-aware data in its layout.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the only field declared to the base class. Any
        // other ID falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only the whole-binding change ID sets flag 0. A true result tells the base class to
        // schedule a rebind.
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
            // The lock makes the reset atomic with respect to the flag writes in invalidateAll and
            // onChangePublicToolbar.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, so both bindings update
        // together.
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
