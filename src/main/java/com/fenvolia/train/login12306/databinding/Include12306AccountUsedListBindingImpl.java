/*
 * Builds the binding for include_12306_account_used_list and tracks whether a rebind is pending.
 * The constructor asks mapBindings to walk the view tree into a three-slot array, with slot 0 the
 * tagged root and slots 1 and 2 taken from sViewsWithIds. It hands the cast views to the
 * superclass and then marks everything dirty. The layout binds no expressions, so a rebind only
 * clears the dirty flags.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

public class Include12306AccountUsedListBindingImpl extends Include12306AccountUsedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's value is its slot in the array mapBindings returns; for example the view with
        // id cbNumberOf12306 lands in bindings[1] and is passed on as the CheckBox.
        sViewsWithIds.put(R.id.cbNumberOf12306, 1);
        sViewsWithIds.put(R.id.rvNumberOf12306Used, 2);
    }

    public Include12306AccountUsedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Include12306AccountUsedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root's layout tag is cleared once mapping has read it, and setRootTag then stores
        // this binding on the root so the view can be found as bound later.
        this.llNumberOf12306Used.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
