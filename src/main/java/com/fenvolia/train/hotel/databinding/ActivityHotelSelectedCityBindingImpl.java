/*
 * Locates the views of the selected city layout a single time, stores them in the parent's fields
 * and links the included toolbar binding to this one. mapBindings fills eleven slots that the
 * private constructor casts and passes on, after which everything is marked dirty. The layout
 * carries no binding expressions itself, so a rebind just resets the dirty bits and runs the
 * toolbar binding's pending work. Invalidation, pending checks and the lifecycle owner all reach
 * the toolbar too, and mDirtyFlags is only touched under the lock on this object.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.hotel.BindingVariables;

public class ActivityHotelSelectedCityBindingImpl extends ActivityHotelSelectedCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven is the slot count for mapBindings; the include sits in slot 1 under the root in
        // slot 0 and uses public_toolbar from the commonres R imported above.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        // View ids are fully qualified to the hotel module's R and get slots 2 to 10, the same
        // indexes the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.rvDefault, 2);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.tvSearchView, 3);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.recyclerView, 4);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.cpSideIndexBar, 5);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.rvSearch, 6);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.key_input_search_box, 7);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.del_search_key, 8);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.searchCancel, 9);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotel_search_recycle_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHotelSelectedCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHotelSelectedCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: cpSideIndexBar comes first, from slot 5,
        // because cpSideIndexBar was put at 5, while rvDefault and rvSearch come from slots 2 and
        // 6.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.widget.view.HotelSideIndexBar) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the marker tag on the root that mapBindings has already used; setRootTag then
        // stores this binding there.
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call sets it to 0x2,
        // invalidates the toolbar and requests a rebind.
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
            // A nonzero own flag answers at once; otherwise the toolbar is asked, outside the
            // lock.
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
        // The arguments are ignored and true is returned for every id.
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
        // Field 0 is the toolbar binding, the only observed local field; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only a change of the whole toolbar object sets bit 0x1; the true result makes the base
        // class schedule a rebind, while a single named field change returns false.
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
            // The flags are reset under the lock before the toolbar runs, so a change reported
            // during this call sets a new bit and is handled in a later pass.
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
