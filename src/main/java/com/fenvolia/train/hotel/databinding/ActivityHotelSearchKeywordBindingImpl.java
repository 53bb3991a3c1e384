/*
 * Finds the views of the keyword search layout once, feeds them to the parent fields and ties the
 * included toolbar binding to this one. Slots come from mapBindings over nine positions, and the
 * constructor then marks everything dirty to request a first rebind. Nothing in this layout
 * carries its own expressions, so a rebind clears the flags and lets the toolbar binding run its
 * own pending work. Lifecycle owner, invalidation and pending checks are passed on to the toolbar,
 * and mDirtyFlags is read and written only while holding this object's lock.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.hotel.BindingVariables;

public class ActivityHotelSearchKeywordBindingImpl extends ActivityHotelSearchKeywordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The R imported here is the commonres one, so R.layout.public_toolbar resolves in that
        // module, while the view ids below name the hotel module's R in full.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        // Slots 2 to 8 are fixed per view id and must match the bindings indexes read in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.key_input_search_box, 2);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.del_search_key, 3);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.searchCancel, 4);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotel_search_recycle_view, 5);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.cl_search_key, 6);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.search_keyword_title_tv, 7);
        sViewsWithIds.put(com.fenvolia.train.hotel.R.id.hotel_search_key_recycle_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHotelSearchKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHotelSearchKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: the first view,
        // clSearchKey, comes from slot 6 because cl_search_key was put at 6, and the toolbar
        // binding is always slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag the layout set on the root after mapBindings has used it;
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones and narrows it to 0x2, so
        // hasPendingBindings reports true until the first rebind.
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
            // Own flags are checked under the lock; the toolbar's pending state is asked
            // afterwards, outside it.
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
        // Nothing is kept; every variable id and value is accepted and true is returned.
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
        // Local field 0 is the toolbar binding, the single observed field given to the parent;
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Bit 0x1 is set only for a whole-object change of the toolbar, and returning true makes
        // the base class schedule a rebind.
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
            // Clearing first, under the lock, means a toolbar change arriving during the call sets
            // a fresh bit and is rebound again later.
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
