/*
 * Connects the time_fragment_station2_station layout's views to the abstract binding's fields.
 * mapBindings walks the tree into a 20-slot array, where slot 0 is the root and slots 1 to 19 come
 * from sViewsWithIds. The constructor casts those slots into fields and keeps the root privately.
 * There are no expressions or observed fields, so binding reduces to mDirtyFlags bookkeeping:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.fenvolia.train.time.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.time.R;

public class TimeFragmentStation2StationBindingImpl extends TimeFragmentStation2StationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view, slot 0 of the mapped array, kept here because no id-based field covers it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        // Null because this layout includes no other binding layout.
        sIncludes = null;
        // Gives each id a slot from 1 to 19; for example, R.id.iv_change maps to 9, which the
        // constructor reads back as bindings[9] for ivChange.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.ml_city, 2);
        sViewsWithIds.put(R.id.tv_create_task_start_train_1, 3);
        sViewsWithIds.put(R.id.tv_create_task_start_train, 4);
        sViewsWithIds.put(R.id.tv_create_task_end_train_1, 5);
        sViewsWithIds.put(R.id.tv_create_task_end_train, 6);
        sViewsWithIds.put(R.id.tv_start_location_title, 7);
        sViewsWithIds.put(R.id.tv_destination_location_title, 8);
        sViewsWithIds.put(R.id.iv_change, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.start_date, 11);
        sViewsWithIds.put(R.id.tv_start_date, 12);
        sViewsWithIds.put(R.id.tv_today, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.car_model, 15);
        sViewsWithIds.put(R.id.tv_car_model, 16);
        sViewsWithIds.put(R.id.imageView3, 17);
        sViewsWithIds.put(R.id.view4, 18);
        sViewsWithIds.put(R.id.bt_find_to_list, 19);
    }
    /**
     * Narrowed to 0x1 by the constructor's invalidateAll; any nonzero value means a pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public TimeFragmentStation2StationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private TimeFragmentStation2StationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[18]
                );
        // Slot 0 is the root and its tag is cleared, while setRootTag stores this binding on the
        // root for DataBindingUtil.getBinding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; once it runs, hasPendingBindings returns false until
        // invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored: the value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for any field because the local field count is 0, so no change report leads to
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    /**
     * Only clears the dirty flags, which ends the pending state; there are no view values to
     * assign.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
