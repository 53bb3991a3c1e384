/*
 * Builds the binding for home_activity_city_choice, whose tree includes public_toolbar. One walk
 * of the tree yields the root LinearLayout, a nested binding for the toolbar and the nav host
 * container. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding first and then the toolbar binding. mDirtyFlags, guarded by synchronized(this),
 * uses bit 0x1 for the toolbar and 0x2 for a full rebind.
 */
package com.fenvolia.train.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.home.BR;
import com.fenvolia.train.home.R;

public class HomeActivityCityChoiceBindingImpl extends HomeActivityCityChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 3 bindings slots. The include inside the root at slot 0 puts the
        // public_toolbar binding into slot 1, which leaves slot 2 for the nav host id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"public_toolbar"}, new int[] {1}, new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_city, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HomeActivityCityChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeActivityCityChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding, matching the range
        // check in onFieldChange.
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit and drops any pending toolbar bit, since the toolbar
            // is invalidated on its own just below.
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
        if (toolbar.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId equal to BR._all is accepted. For example, (0, toolbar,
        // BR._all) sets bit 0x1, turning flags of 0x2 into 0x3. Any other ids return false and
        // leave the flags unchanged.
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
        executeBindingsOn(toolbar);
    }
    // dirty flags: one bit per included layout, then the full-rebind bit
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
