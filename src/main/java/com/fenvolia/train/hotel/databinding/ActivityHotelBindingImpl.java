/*
 * Binds activity_hotel by mapping its view tree once into a twenty-slot array. Slot 0 is the root,
 * slot 1 the included toolbar binding, and slots 2 to 19 the views found by id. The constructor
 * hands slots 1 to 19 to the base class, adopts the toolbar as a contained binding and calls
 * invalidateAll. That marks this binding dirty, invalidates the toolbar and schedules a rebind.
 * executeBindings clears the flags and passes the work on to the toolbar.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.BindingVariables;
import com.fenvolia.train.hotel.R;

/**
 * No variables or expressions: a rebind only runs the pending bindings of the includes.
 */
public class ActivityHotelBindingImpl extends ActivityHotelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the root (slot 0) under the layout name public_toolbar, and its
        // binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Keys are view ids and values their slot, so a view found with one of these ids lands at
        // that index of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotelBanner, 2);
        sViewsWithIds.put(R.id.banner_cash, 3);
        sViewsWithIds.put(R.id.hotelCity, 4);
        sViewsWithIds.put(R.id.tvLocation, 5);
        sViewsWithIds.put(R.id.startSelectHotel, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        sViewsWithIds.put(R.id.inTime, 8);
        sViewsWithIds.put(R.id.inDesc, 9);
        sViewsWithIds.put(R.id.timeCount, 10);
        sViewsWithIds.put(R.id.outTime, 11);
        sViewsWithIds.put(R.id.outDesc, 12);
        sViewsWithIds.put(R.id.iv_9, 13);
        sViewsWithIds.put(R.id.clTag, 14);
        sViewsWithIds.put(R.id.clTag_price, 15);
        sViewsWithIds.put(R.id.tv_star_price_content, 16);
        sViewsWithIds.put(R.id.iv_star_price_clear, 17);
        sViewsWithIds.put(R.id.searchHotel, 18);
        sViewsWithIds.put(R.id.recyclerViewTemplates, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHotelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns the twenty-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHotelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; onFieldChange handles field 0.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that marked the root in the layout, now that it is mapped; setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for the whole binding, 0x1 for a change reported by field 0; any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so the next executeBindings has work to pass down to it.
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
        // Pending work in the include counts as pending here, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on field 0 marks this binding dirty; any other change returns
        // false.
        if (localFieldId == 0 && fieldId == BindingVariables._all) {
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
            // Cleared under the lock before the work runs, so a change that arrives during the run
            // sets the flags again.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass.
        executeBindingsOn(toolbar);
    }
    /**
     * invalidateAll in the constructor replaces this value, so after construction it holds 0x2
     * until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
