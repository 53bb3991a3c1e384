/*
 * Binds hotel_search_title, whose root is a ConstraintLayout. A single mapBindings call fills an
 * eight-slot array with the root at slot 0 and the seven views of sViewsWithIds at slots 1 to 7,
 * and the private constructor casts each slot into the parent's fields. Since the layout declares
 * no variables or observed fields, rebinding updates no view; mDirtyFlags, read and written under
 * the lock on this, just records whether executeBindings is still owed.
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
public class HotelSearchTitleBindingImpl extends HotelSearchTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHotelSearchBack, 1);
        sViewsWithIds.put(R.id.tvHotelSearchCity, 2);
        sViewsWithIds.put(R.id.tvHotelSearchCheckIn, 3);
        sViewsWithIds.put(R.id.tvHotelSearchCheckOut, 4);
        sViewsWithIds.put(R.id.clHotelSearchKeyword, 5);
        sViewsWithIds.put(R.id.tvHotelSearchKeyword, 6);
        sViewsWithIds.put(R.id.ivHotelSearchClear, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HotelSearchTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven id'd views, and it must cover the highest slot number
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HotelSearchTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, before setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the layout has no variables, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
