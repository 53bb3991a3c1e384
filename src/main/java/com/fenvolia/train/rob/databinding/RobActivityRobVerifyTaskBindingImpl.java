/*
 * Concrete binding for the verify task layout. A static table places the included public_toolbar
 * and twenty-five views found by id in a 27-slot array, which mapBindings fills from the view
 * tree. The private constructor casts each slot to the type of the matching base-class parameter.
 * Only the toolbar is observed: its whole-object changes set a dirty bit, and executing bindings
 * clears the bits and runs the toolbar's pending bindings, since this layout binds no expression
 * here. Lifecycle owners and invalidation are passed on to the toolbar as well.
 */
package com.fenvolia.train.rob.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.rob.BrIds;

public class RobActivityRobVerifyTaskBindingImpl extends RobActivityRobVerifyTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 27 slots: 0 is the root ConstraintLayout, 1 is the toolbar include, and 2
        // through 26 are the ids that follow. Adding a view id means raising this count.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Each entry maps a view id to its slot. For example, tv_rvt_rate_label maps to 2, which
        // the constructor passes as rateLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_rate_label, 2);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_rate, 3);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.cl_rvt_bottom, 4);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_bottom_price, 5);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.cb_rvt_charge_details, 6);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_2_pay, 7);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.iv_rvt_img, 8);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_title, 9);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_current_price, 10);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_old_price, 11);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.rv_rvt_msg, 12);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.cb_rvt_check, 13);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.cl_rvt_content, 14);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.line_rd, 15);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_stroke_label, 16);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_stroke, 17);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_passenger_label, 18);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_passenger, 19);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_date_label, 20);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_date, 21);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_train_label, 22);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_train, 23);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_check_coupons, 24);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_check_coupons_message, 25);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rvt_service_info, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RobActivityRobVerifyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RobActivityRobVerifyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not in slot order. For
        // example, bindings[6] becomes chargeDetailsCheck, bindings[13] becomes checkBox and
        // bindings[7] becomes payText. A wrong index gives a wrong view or a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[15]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Starts with flag 1 set and a rebind requested, so a binding pass is scheduled at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them. Flag 1 has no field and only
                // forces a pass.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock. The toolbar is asked only after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is reported as set and then ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar. Any other id returns false, which means no rebind
                // is needed.
                return onChangeToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding Toolbar, int fieldId) {
        // Only the whole-object id BrIds.all marks flag 0. Per-property ids from the toolbar are
        // ignored.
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
            // The flags are cleared before the toolbar runs, so changes made during that call set
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
