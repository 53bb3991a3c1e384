/*
 * Concrete binding for activity_register12306. A static table tells the base mapper where the two
 * includes and the two id'd text views sit, and the constructor hands the mapped views to the
 * parent class. A long of dirty bits tracks when the nested bindings need to run: a change
 * reported by either include sets a bit and schedules a rebind, and executeBindings clears the
 * bits and runs both included bindings, toolbar first. The lifecycle owner and invalidation are
 * forwarded to both includes so they stay in step with this parent.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

public class ActivityRegister12306BindingImpl extends ActivityRegister12306Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the toolbar include, 2 the verify include, 3 verifyTips and
        // 4 verifyTipsInfo. This count must match the 5 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit directly under the view in slot 0 (the root). Each name is paired by
        // position with a slot index and a layout resource, so public_toolbar goes to slot 1 and
        // register12306_verify to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar", "register12306_verify"},
            new int[] {1, 2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar,
                R.layout.register12306_verify});
        // These views are found by their android:id rather than by a binding tag; each value is
        // the slot the view lands in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verifyTips, 3);
        sViewsWithIds.put(R.id.verifyTipsInfo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRegister12306BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five-slot array that the
        // private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRegister12306BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases handled in onFieldChange. The slots are
        // cast to the parent's field types in the parent constructor's argument order, not in slot
        // order.
        super(bindingComponent, root, 2
            , (com.fenvolia.train.login12306.databinding.Register12306VerifyBinding) bindings[2]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root, now that mapping has read it.
        this.rootLayout.setTag(null);
        // Links each include to this binding, so that their rebind requests go through this
        // parent.
        setContainedBinding(this.verifyBinding);
        setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root view, so that a later bind or getBinding call on that
        // view finds this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so that the includes bind at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which the flag map ties to no field. Here it only makes
                // mDirtyFlags non-zero, so hasPendingBindings reports work until executeBindings
                // runs.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        verifyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each include, so a dirty child on
            // its own is enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (verifyBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value, and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        verifyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 1 :
                return onVerifyChange((com.fenvolia.train.login12306.databinding.Register12306VerifyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVerifyChange(com.fenvolia.train.login12306.databinding.Register12306VerifyBinding VerifyBinding, int fieldId) {
        // Only a whole-binding change counts. Any other field id returns false and leaves the
        // flags untouched.
        if (fieldId == com.fenvolia.train.login12306.DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    // Sets bit 1. For example, the flags are 0x4 after invalidateAll and become
                    // 0x6 here.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChange(com.fenvolia.train.commonres.databinding.PublicToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == com.fenvolia.train.login12306.DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    // Sets bit 0. For example, 0x4 becomes 0x5, or 0x7 if the verify bit was
                    // already set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(verifyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding.allFields
        flag 1 (0x2L): verifyBinding.allFields
        flag 2 (0x4L): null
    flag mapping end*/
}
