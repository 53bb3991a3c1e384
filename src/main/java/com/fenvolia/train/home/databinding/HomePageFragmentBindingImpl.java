/*
 * Builds the binding for home_page_fragment, which includes home_public_toolbar. One walk of the
 * tree yields the root LinearLayout, a HomePublicToolbarBinding for the include, and the
 * RecyclerView. The toolbar binding is local field 0 and a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding first and
 * then pass the call on to it. mDirtyFlags, guarded by synchronized(this), uses bit 0x1 for the
 * toolbar and 0x2 for a full rebind.
 */
package com.fenvolia.train.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.home.BR;
import com.fenvolia.train.home.R;

public class HomePageFragmentBindingImpl extends HomePageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in the root at slot 0 and its binding fills slot 1, so the recycler
        // view id takes slot 2 of the 3.
        sIncludes.setIncludes(0, new String[] {"home_public_toolbar"}, new int[] {1}, new int[] {com.fenvolia.train.home.R.layout.home_public_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_recycle_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fenvolia.train.home.databinding.HomePublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Sets the flags to 0x2, invalidates the toolbar binding and requests the first rebind.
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
        // Checked outside the lock, because this binding can be clean while its toolbar still has
        // a rebind pending.
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
        // Runs the toolbar's pending bindings as part of this rebind, after this binding's flags
        // are cleared.
        executeBindingsOn(publicToolbar);
    }
    // dirty flags: one bit per included layout, then the full-rebind bit
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
