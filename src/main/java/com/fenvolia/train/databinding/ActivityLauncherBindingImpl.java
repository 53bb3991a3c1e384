/*
 * Concrete binding for activity_launcher. It nests the public_toolbar binding and forwards
 * invalidation, pending checks, the lifecycle owner and execution to that binding, so the pair
 * behaves as one unit. Its own dirty flags use two bits. 0x2 means invalidate-all, and 0x1 means
 * the toolbar signalled a change to all its fields. The launcher layout has no expressions, so
 * executing it only runs the toolbar's pending bindings.
 */
package com.fenvolia.train.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.BR;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts is sized 2 to match the bindings array. setIncludes(0, ...) declares
        // that the root at index 0 holds one include tagged public_toolbar, which is stored at
        // index 1 and inflated from the commonres public_toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 gives the root at slot 0 and the include at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means the toolbar binding is field 0, the id onFieldChange receives.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding, so the toolbar's changes come back through
        // onFieldChange with field id 0.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is left for toolbar changes set in
                // onFieldChange.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so that a full invalidate refreshes both bindings.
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
        // The launcher counts as pending when either its own flags or the toolbar's are non-zero.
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
        // Passes the same owner down, so the toolbar's observers follow this binding's lifecycle.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a BR._all notice from field 0 dirties the binding. For example, when the
                // toolbar reports BR._all, the flags become flags | 0x1 and the method returns
                // true, which asks for a rebind. Any other field id or local field returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first; running the toolbar's bindings is the only work, since the
        // launcher itself binds nothing.
        executeBindingsOn(publicToolbar);
    }
}
