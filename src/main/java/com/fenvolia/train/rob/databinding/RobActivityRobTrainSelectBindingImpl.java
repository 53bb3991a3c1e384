/*
 * Concrete binding for the train selection layout. A static table gives the included
 * public_toolbar and three other views their slots in a five-element array, which mapBindings
 * fills from the view tree. The private constructor casts those slots into the base-class fields.
 * The toolbar is the only observed field. A whole-object change to it sets a dirty bit, and a
 * rebind clears the bits and then runs the toolbar's pending bindings, because this layout binds
 * no expressions of its own.
 */
package com.fenvolia.train.rob.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.rob.BrIds;

public class RobActivityRobTrainSelectBindingImpl extends RobActivityRobTrainSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, slot 1 is the toolbar include, and slots 2 to 4 are
        // the ids below. The size 5 must cover the highest slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.tv_rob_train_sel_message, 2);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.rv_rob_train_sel_list, 3);
        sViewsWithIds.put(com.fenvolia.train.rob.R.id.ll_filter, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RobActivityRobTrainSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RobActivityRobTrainSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 stands for the toolbar, watched as field 0. For example,
        // bindings[4], found by ll_filter, becomes llFilter.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.rob.app.widget.view.RobBottomLayout) bindings[4]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, and it maps to no field. It still makes hasPendingBindings
                // return true, so one full pass runs.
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
        // The toolbar is asked after the lock is released, so a pending toolbar rebind also counts
        // as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id is reported as set.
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
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding Toolbar, int fieldId) {
        // Only the whole-object id BrIds.all marks flag 0. Any other field id returns false and
        // leaves the flags unchanged.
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
            // Because the flags are cleared before the toolbar runs, changes raised during that
            // call set fresh bits for a later pass.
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
