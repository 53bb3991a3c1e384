/*
 * Builds the trip-section binding from an inflated include_order_detail_content tree. A static
 * table maps eleven child ids to slots, mapBindings collects the views, and the private
 * constructor casts each slot to the type the superclass expects. A single dirty flag tracks
 * pending work; since the layout has no variables or observed fields, executing bindings merely
 * clears it.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.ticket.R;

public class IncludeOrderDetailContentBindingImpl extends IncludeOrderDetailContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 hold the children in id order and slot 0 is the root, hence 12 slots in
        // the call below.
        sViewsWithIds.put(R.id.seat_recycle_view, 1);
        sViewsWithIds.put(R.id.tvAdditional, 2);
        sViewsWithIds.put(R.id.tvArrivalDate, 3);
        sViewsWithIds.put(R.id.tvArrivalStation, 4);
        sViewsWithIds.put(R.id.tvArrivalTime, 5);
        sViewsWithIds.put(R.id.tvChangeTag, 6);
        sViewsWithIds.put(R.id.tvDepartureDate, 7);
        sViewsWithIds.put(R.id.tvDepartureStation, 8);
        sViewsWithIds.put(R.id.tvDepartureTime, 9);
        sViewsWithIds.put(R.id.tvDuration, 10);
        sViewsWithIds.put(R.id.tvTrainNumber, 11);
    }

    public IncludeOrderDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeOrderDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in the layout is observed; the root
        // LinearLayout from slot 0 is passed last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.tripLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings rather than running it at once.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change of an observed field ever asks for a rebind here.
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
