/*
 * Binds the orders page. It maps the inflated tree into four slots (root, included toolbar,
 * refresh layout, list), hands the last three to the parent class and keeps the root itself. It
 * has no expressions of its own, so a rebind only clears its dirty flags and passes the work and
 * the lifecycle owner on to the toolbar binding.
 */
package com.fenvolia.train.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.order.BR;
import com.fenvolia.train.order.R;

public class OrderPageFragmentBindingImpl extends OrderPageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; index 0, the root, includes the toolbar layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"public_toolbar"}, new int[] {1}, new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 and 3, the indexes the constructor casts.
        sViewsWithIds.put(R.id.srl_order_page, 2);
        sViewsWithIds.put(R.id.order_ry, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OrderPageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapper matched on, now that the views are mapped.
        this.rootLayout.setTag(null);
        // Links the toolbar binding so it rebinds along with this one.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1, the bit after the single field bit 0 that onFieldChange sets.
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
        // Only field 0 with BR._all counts: field 0 sets bit 0 (mDirtyFlags |= 1), and any other
        // call returns false.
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
        // Runs the toolbar's pending bindings after this one's flags are cleared.
        executeBindingsOn(publicToolbar);
    }
    // dirty flags: one bit per included layout, then the full-rebind bit
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
