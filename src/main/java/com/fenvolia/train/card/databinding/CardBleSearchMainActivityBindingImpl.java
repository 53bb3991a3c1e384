/*
 * Binds an activity layout whose root ConstraintLayout holds one included toolbar layout and no
 * expressions of its own. Its work is passing invalidation, lifecycle and rebinds on to the
 * toolbar binding. The static tables tell mapBindings where the include sits, and the constructor
 * wires the toolbar in as a contained binding. onFieldChange, hasPendingBindings and
 * executeBindings keep this binding's dirty bits in step with the toolbar.
 */
package com.fenvolia.train.card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.card.BindingVariableIds;
import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public class CardBleSearchMainActivityBindingImpl extends CardBleSearchMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: included toolbar changed, bit 1: everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Two binding slots: slot 0 for the root view and slot 1 for the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under the view in slot 0 (the root), is tagged public_toolbar and lands
        // in slot 1, which the constructor casts to PublicToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        sViewsWithIds = null;
    }
    
    public CardBleSearchMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardBleSearchMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the toolbar binding; onFieldChange relies on that id.
        super(bindingComponent, root, 1
            , (PublicToolbarBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapping.
        this.mboundView0.setTag(null);
        // Makes the toolbar a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Starts with everything dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a toolbar bit 0x1 already set is replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before the rebind is requested, so the coming pass rebinds it
        // as well.
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are read under the lock, and the toolbar is then asked
            // separately; pending work on either side makes the result true.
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
        // The layout declares no variables, so the value is dropped and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the toolbar passed to the superclass constructor; any other id
                // returns false.
                return markToolbarDirty((PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean markToolbarDirty(PublicToolbarBinding Toolbar, int fieldId) {
        // Only a change to the all-fields id sets the toolbar bit and returns true, which leads to
        // a rebind; narrower field ids are ignored.
        if (fieldId == BindingVariableIds.all) {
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
            // This binding has nothing of its own to bind, so it clears its flags and runs only
            // the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(publicToolbar);
    }
}
