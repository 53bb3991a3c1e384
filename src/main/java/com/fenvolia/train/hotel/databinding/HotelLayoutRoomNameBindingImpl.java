/*
 * Binds hotel_layout_room_name. One mapBindings call walks the tree and fills an eleven-slot
 * array: slot 0 gets the LinearLayout root and slots 1 to 10 get the views listed in
 * sViewsWithIds. The private constructor then casts each slot into the matching parent field.
 * There are no variables or observed fields, so a rebind updates no view; mDirtyFlags, guarded by
 * the lock on this, only tracks whether executeBindings is still owed after invalidateAll.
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
public class HotelLayoutRoomNameBindingImpl extends HotelLayoutRoomNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a view here needs a new slot number, a larger count in the mapBindings call and a
        // matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotelLayoutRoomNameTv, 1);
        sViewsWithIds.put(R.id.hotelRoomType, 2);
        sViewsWithIds.put(R.id.inDate, 3);
        sViewsWithIds.put(R.id.inDateWeek, 4);
        sViewsWithIds.put(R.id.dayCount, 5);
        sViewsWithIds.put(R.id.outDate, 6);
        sViewsWithIds.put(R.id.outDateWeek, 7);
        sViewsWithIds.put(R.id.hotelRoomNameCancelType, 8);
        sViewsWithIds.put(R.id.cancelTypeImg, 9);
        sViewsWithIds.put(R.id.cancelTypeContent, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HotelLayoutRoomNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root plus ten id'd views; it must cover every slot number used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HotelLayoutRoomNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind; the flag is set under the lock first, so a concurrent
        // hasPendingBindings sees it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
