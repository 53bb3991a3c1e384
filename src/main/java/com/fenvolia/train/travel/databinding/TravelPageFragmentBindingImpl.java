/*
 * Maps travel_page_fragment, which nests the public_toolbar layout, into the fields of its parent
 * class. In the 6-slot array that mapBindings fills, slot 0 is the root FrameLayout and slot 1 is
 * a ConstraintLayout that holds the include. Slot 2 receives the toolbar's binding, and slots 3 to
 * 5 are the views with ids. The toolbar binding is watched as local field 0, and a change to it
 * sets bit 0 of mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the toolbar binding, so the two invalidate, report pending work,
 * share a lifecycle owner and rebind together.
 */
package com.fenvolia.train.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.travel.BindingIds;

public class TravelPageFragmentBindingImpl extends TravelPageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor argument 6 is the slot count. setIncludes records that the view in slot
        // 1 includes public_toolbar and that its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {R.layout.public_toolbar});
        // R here is the commonres one, which supplies the toolbar layout, so this module's own ids
        // are written with the travel R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.travel.R.id.my_trip_banner, 3);
        sViewsWithIds.put(com.fenvolia.train.travel.R.id.my_trip_rv, 4);
        sViewsWithIds.put(com.fenvolia.train.travel.R.id.add_trip_btn, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public TravelPageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root, the include parent, the toolbar binding, and three views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TravelPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 is for the toolbar binding, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.widget.view.DragFrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Registers the toolbar as a child of this binding; this must happen before invalidateAll,
        // which forwards to it.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full invalidation; bit 0 is left for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is also invalidated so it rebinds in the same pass.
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
        // The toolbar is checked outside the lock; there is pending work if either binding has
        // any.
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding follows the same lifecycle.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only the notification for all fields counts: it sets bit 0 and returns true so a rebind
        // is requested, and any other field id is ignored.
        if (fieldId == BindingIds._all) {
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing this binding's own flags.
        executeBindingsOn(publicToolbar);
    }
    // dirty flag; bit 0 marks a publicToolbar change, bit 1 is set by invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
