/*
 * Binds layout web_activity_web, whose root includes the public_toolbar layout from commonres.
 * mapBindings fills five slots: the root at 0, the toolbar's binding at 1, and three id'd views at
 * 2 to 4. The toolbar binding is made a contained child of this binding. Invalidating, pending
 * checks, lifecycle owner and rebinding are all passed on to the toolbar.
 */
package com.fenvolia.train.web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.web.BR;

public class WebActivityWebBindingImpl extends WebActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five entries, one per slot of the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include inside the root (index 0) is found by its tag "public_toolbar" and stored in
        // slot 1 as a binding of the commonres public_toolbar layout.
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Slot 2 is the status bar view and slot 3 the progress bar, so the constructor casts
        // bindings[3] for progressBarWeb and bindings[2] for statusBarView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.web.R.id.status_bar_view, 2);
        sViewsWithIds.put(com.fenvolia.train.web.R.id.progress_bar_web, 3);
        sViewsWithIds.put(com.fenvolia.train.web.R.id.webview, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WebActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, included toolbar, and the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange watches.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[2]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its rebinds run as part of this binding's.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own dirty bit; 0x1 is kept for a change reported on
                // local field 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so both bindings are due for a rebind.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the included toolbar still has work, even when this binding's own
        // flag is clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, yet every id is reported as taken.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) on field 0 sets bit 0x1 and returns true;
                // field 0 with any other fieldId, or any other field, returns false.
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
        // After clearing this binding's flag, runs any pending bindings of the included toolbar.
        executeBindingsOn(includeToolbar);
    }
}
