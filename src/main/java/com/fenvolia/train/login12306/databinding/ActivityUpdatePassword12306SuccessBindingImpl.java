/*
 * Concrete holder for activity_update_password12306_success, with one observed child, the toolbar
 * include. A five-slot map (the root, the toolbar, then ivTips, tvTipsInfo and btLoginOneKey) is
 * filled once by the base mapper and cast into the parent's fields. A long of dirty bits then
 * records toolbar changes, and executeBindings clears it and runs the toolbar binding.
 * Invalidation and the lifecycle owner are forwarded to the toolbar.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

public class ActivityUpdatePassword12306SuccessBindingImpl extends ActivityUpdatePassword12306SuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the toolbar include, and 2 to 4 the id'd views below. This
        // count must match the 5 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include sits directly under the root view in slot 0 and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTips, 2);
        sViewsWithIds.put(R.id.tvTipsInfo, 3);
        sViewsWithIds.put(R.id.btLoginOneKey, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityUpdatePassword12306SuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePassword12306SuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case in onFieldChange, where the toolbar is
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root once mapping has read it.
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one, so that its rebind requests go through this
        // parent.
        setContainedBinding(this.toolbarBinding);
        // Tags the root with this binding, so a later lookup on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which is tied to no field here because this binding has one
                // field. It differs from the 0x4 used by the two-include register screens.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar binding alone is enough to report work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(com.fenvolia.train.commonres.databinding.PublicToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-binding change counts; a specific field id returns false.
        if (fieldId == com.fenvolia.train.login12306.DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    // Sets bit 0. For example, 0x2 after invalidateAll becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means a change it reports during execution leaves a
            // bit set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding.allFields
        flag 1 (0x2L): null
    flag mapping end*/
}
