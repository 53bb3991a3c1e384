/*
 * Binds the rob ticket screen: the public constructor maps the view tree into a five-slot array
 * and the private one hands the typed views to the base class. The layout has no variables, so
 * executeBindings only clears the dirty flags and rebinds the included toolbar. mDirtyFlags is the
 * state shared by the methods: invalidateAll sets it, onFieldChange ORs bits into it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.fenvolia.train.rob.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.rob.R;

public class RobActivityTicketBindingImpl extends RobActivityTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, 0 to 4; the include at the root (slot 0) puts the public_toolbar binding
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 2 to 4, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.refreshRobList, 2);
        sViewsWithIds.put(R.id.rvRobTicketList, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RobActivityTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RobActivityTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields, the same bound onFieldChange checks.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has done its job in mapBindings, so it is cleared before
        // setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one so its bindings run with this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above field bit 0, the only bit onFieldChange can set, so it
                // marks a change not tied to a field.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has any flag set or when the toolbar binding has pending
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 changing as a whole (BrIds.all) sets a flag; any other field id
        // returns false and leaves the flags alone.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == com.fenvolia.train.rob.BrIds.all) {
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
            // Cleared before the toolbar is bound, so a change raised during that binding sets
            // fresh flags.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
