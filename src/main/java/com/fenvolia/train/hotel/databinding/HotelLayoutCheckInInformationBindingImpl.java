/*
 * Supplies the concrete check-in information binding by mapping the layout's view ids to slots in
 * an object array and casting each slot into the matching field of the abstract parent. It then
 * runs a minimal dirty-flag cycle. The layout has no variables or observed fields, so setVariable
 * stores nothing, onFieldChange reports no change and executeBindings only clears mDirtyFlags. The
 * public constructor chains through this(...) so that mapBindings fills the array before the
 * private constructor reads it. After construction, every read and write of mDirtyFlags happens
 * inside synchronized(this).
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public class HotelLayoutCheckInInformationBindingImpl extends HotelLayoutCheckInInformationBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The ids fill slots 1 to 14, and slot 0
     * is left for the top-level view passed on as includeInInformation.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hotel_check_in_title, 1);
        sViewsWithIds.put(R.id.hotel_cl_room_num, 2);
        sViewsWithIds.put(R.id.hotel_tv_title_room, 3);
        sViewsWithIds.put(R.id.hotel_tv_room_num, 4);
        sViewsWithIds.put(R.id.hotel_tv_state, 5);
        sViewsWithIds.put(R.id.hotel_ry_room_number, 6);
        sViewsWithIds.put(R.id.hotel_tv_room_num_des, 7);
        sViewsWithIds.put(R.id.hotel_ry_room_num, 8);
        sViewsWithIds.put(R.id.hotel_cl_phone, 9);
        sViewsWithIds.put(R.id.hotel_tv_phone, 10);
        sViewsWithIds.put(R.id.hotel_et_phone, 11);
        sViewsWithIds.put(R.id.hotel_cl_time, 12);
        sViewsWithIds.put(R.id.hotel_tv_time, 13);
        sViewsWithIds.put(R.id.hotel_et_time, 14);
    }

    public HotelLayoutCheckInInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slot 0 plus the fourteen id slots. mapBindings walks the tree
        // under root and places each view it finds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HotelLayoutCheckInInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // R.id.hotel_cl_phone maps to 9, so bindings[9] is cast to ConstraintLayout and becomes
        // clPhone. A view of another type in a slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Resets the top-level view's tag; setRootTag then records this binding on root so it can
        // be retrieved from that view afterwards.
        this.includeInInformation.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag this binding uses, and any nonzero value means a rebind
                // is pending. requestRebind is called only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them, so the
            // two see a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set: the value is ignored and true is returned for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent was given a local field count of
        // 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
