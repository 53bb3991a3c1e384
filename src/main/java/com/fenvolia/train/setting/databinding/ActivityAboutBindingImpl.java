/*
 * Implements the about binding by mapping the inflated view tree into a six-slot array and passing
 * the slots, cast by position, to the base constructor. Invalidation, pending checks, lifecycle
 * and execution are all forwarded to the included toolbar binding. One long of dirty flags records
 * pending work: bit 0x1 marks a toolbar change and 0x2 a full invalidation, and executeBindings
 * clears both. Flag reads and writes lock on this, since change callbacks may arrive while a
 * rebind runs.
 */
package com.fenvolia.train.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.setting.VariableIds;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root layout at 0, the toolbar include at 1, and the four id-mapped views
        // at 2 to 5; this count must equal the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include named public_toolbar lies inside slot 0 and is bound into slot 1, using the
        // toolbar layout from the imported common R class.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        // Maps this module's view ids to array slots; for example, open_log goes to slot 2 and
        // then reaches the base constructor as openLog.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.open_log, 2);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_about_app_version, 3);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.about_user_agreement, 4);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.about_private_pact, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was read during mapping on the root layout.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a watched child, so changes to it come back through
        // onFieldChange with local field id 0.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit because a full rebind
                // already covers it.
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
        // Even with no work of its own, a pending toolbar rebind keeps this binding pending.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so its lifecycle-aware observers follow this screen.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarFieldChange((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarFieldChange(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        switch (fieldId) {
            // Only a change reported for all of the toolbar's fields marks this binding dirty;
            // returning true asks the base class to schedule a rebind.
            case VariableIds.all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child executes, so a change that arrives during it sets
            // a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
