/*
 * Finds the views of the hotel search layout once and keeps the included title binding in step
 * with this one. The public constructor maps the views into eleven slots, hands them to the parent
 * fields, then marks everything dirty. The layout has no expressions of its own, so a rebind only
 * clears the dirty bits and runs pending work on the included binding. Invalidation, pending
 * checks and the lifecycle owner are all forwarded to that child, and mDirtyFlags is shared under
 * the lock on this object between change callbacks and rebinds.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.BindingVariables;
import com.fenvolia.train.hotel.R;

public class ActivityHotelSearchBindingImpl extends ActivityHotelSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the slot count given to mapBindings; the root in slot 0 holds the
        // include, placed in slot 1 and built from this module's hotel_search_title layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"hotel_search_title"},
            new int[] {1},
            new int[] {R.layout.hotel_search_title});
        // Each view id gets a fixed slot from 2 to 10, and the private constructor reads the same
        // numbers back, so both places must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_hotel_search_menu, 2);
        sViewsWithIds.put(R.id.line_hotel_search_menu, 3);
        sViewsWithIds.put(R.id.refresh_hotel_search_content_list, 4);
        sViewsWithIds.put(R.id.rv_hotel_search_content_list, 5);
        sViewsWithIds.put(R.id.iv_hotel_go_top, 6);
        sViewsWithIds.put(R.id.cl_hotel_search_content_empty, 7);
        sViewsWithIds.put(R.id.tv_hsce_msg, 8);
        sViewsWithIds.put(R.id.tv_hsce_clear_all, 9);
        sViewsWithIds.put(R.id.rv_hsce_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHotelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHotelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title binding at field id 0. For example,
        // the first view argument comes from slot 7 because cl_hotel_search_content_empty was put
        // at 7.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.fenvolia.train.hotel.databinding.HotelSearchTitleBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout left on the root, which mapBindings has already read.
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this replaces it with 0x2
        // and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.hotel.databinding.HotelSearchTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.hotel.databinding.HotelSearchTitleBinding PublicToolbar, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1 and returns true, which tells the
        // base class a rebind is needed; a change of a single named field returns false.
        if (fieldId == BindingVariables._all) {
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
            // Flags are cleared under the lock before the child runs, so a change reported
            // meanwhile sets a new bit and is handled in a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
