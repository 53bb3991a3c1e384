/*
 * Concrete binding for hotel_item_info_title. mapBindings fills a fifteen-slot array once; slots 1
 * to 14 become the parent's view fields, and slot 0, a LinearLayout, is kept here. The layout
 * binds no variables, so the rebind cycle is a single dirty bit: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view.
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
public class HotelItemInfoTitleBindingImpl extends HotelItemInfoTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one slot; for example, R.id.tvMap goes to slot 14, the last argument of
        // the parent constructor, while slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotelTitle, 1);
        sViewsWithIds.put(R.id.tvOpenYear, 2);
        sViewsWithIds.put(R.id.tvFeatures, 3);
        sViewsWithIds.put(R.id.rvFacility, 4);
        sViewsWithIds.put(R.id.tvHotelDetail, 5);
        sViewsWithIds.put(R.id.clScore, 6);
        sViewsWithIds.put(R.id.tValue, 7);
        sViewsWithIds.put(R.id.tValueLevel, 8);
        sViewsWithIds.put(R.id.tvLiveCount, 9);
        sViewsWithIds.put(R.id.clAddress, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
        sViewsWithIds.put(R.id.ivTraffic, 12);
        sViewsWithIds.put(R.id.tvTraffic, 13);
        sViewsWithIds.put(R.id.tvMap, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HotelItemInfoTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14; adding a view means raising this count along
        // with adding a new table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HotelItemInfoTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its parent field declares; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag of the root LinearLayout once it has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on root under a separate tag key, which DataBindingUtil.getBinding
        // reads.
        setRootTag(root);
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
        // Returns true for any id and ignores the value, so setting a variable never reports
        // failure here.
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
    /**
     * All bits are set until construction finishes; invalidateAll lowers the value to 1 and
     * executeBindings to 0, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
