/*
 * Wires the help layout to its binding. mapBindings fills a 7-slot array: the root in slot 0, the
 * included toolbar in slot 1, and the ids from sViewsWithIds in slots 2 to 6. The private
 * constructor casts those slots into the base fields. mDirtyFlags, guarded by synchronized(this),
 * records pending work from invalidateAll and toolbar notifications. executeBindings clears it and
 * rebinds only the toolbar.
 */
package com.fenvolia.train.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.mine.BR;

public class MineActivityHelpBindingImpl extends MineActivityHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        // The slot numbers here are the indexes the private constructor reads. For instance,
        // help_has goes to slot 5 and is cast to RadioButton as helpHasButton, while tv_title in
        // slot 2 becomes titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.tv_title, 2);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.tv_info, 3);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.feed_group, 4);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.help_has, 5);
        sViewsWithIds.put(com.fenvolia.train.mine.R.id.help_none, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineActivityHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: group (slot 4), the two buttons (5, 6), toolbar
        // (1), info (3), then title (2).
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 remains. The toolbar is invalidated by its own call just below.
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
        // A pending toolbar counts as pending for this binding too, even when mDirtyFlags is 0.
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value, null included, and keeps none of them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so both bindings observe under it.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the toolbar slot reserved by the local field count of 1. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(PublicToolbarBinding PublicToolbar, int fieldId) {
        // A change counts only for BR._all. Any other field id returns false without requesting a
        // rebind.
        if (fieldId == BR._all) {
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
            // The reset happens under the lock first, so bits set by changes during the toolbar
            // rebind survive for another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
