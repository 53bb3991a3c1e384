/*
 * Concrete binding for the luggage activity: a ConstraintLayout root that contains the included
 * toolbar and a message TextView with an id, with no variables or expressions. The static tables
 * place the root, the toolbar and the TextView in three slots. The constructor hands the toolbar
 * and the TextView to the superclass and makes the toolbar a contained binding. Invalidation,
 * pending checks, lifecycle and executeBindings are passed on to the toolbar, and this binding
 * tracks dirty bits from the toolbar's changes.
 */
package com.fenvolia.train.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.card.BindingVariableIds;
import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public class CardLuggageActivityBindingImpl extends CardLuggageActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: included toolbar changed, bit 1: everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Three slots: 0 for the root, 1 for the included toolbar and 2 for the message TextView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The id comes from the card module's R; the imported R is the commonres one, used for the
        // toolbar layout.
        sViewsWithIds.put(com.fenvolia.train.card.R.id.tv_luggage_message, 2);
    }
    
    public CardLuggageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardLuggageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the toolbar; the TextView is only stored.
        super(bindingComponent, root, 1
            , (PublicToolbarBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any toolbar bit with the full-invalidation bit; the toolbar is
                // invalidated next, before the rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has bits set or the toolbar has work of its own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id reports success and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 matches the single local field passed to super.
                return markToolbarDirty((PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean markToolbarDirty(PublicToolbarBinding Toolbar, int fieldId) {
        // Only the all-fields change sets bit 0x1 and returns true; other field ids return false
        // and request nothing.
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
            // Clears the flags, then runs the toolbar's pending bindings; the TextView has no
            // bound expressions.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
