/*
 * Connects the train list layout's views and the included toolbar binding to the abstract
 * binding's fields, and keeps the toolbar's rebinds in step with its own. The static tables tell
 * mapBindings where each view lands in an 11-slot array, and the constructor casts those slots
 * into fields before marking everything dirty. Dirty state lives in mDirtyFlags under the instance
 * lock. invalidateAll and onChangePublicToolbar set bits in it, hasPendingBindings reads it
 * together with the toolbar's state, and executeBindings clears it and runs the toolbar's pending
 * work.
 */
package com.fenvolia.train.time.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bin.david.form.core.SmartTable;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;
import com.fenvolia.train.time.BR;
import com.fenvolia.train.time.R;

public class TimeActivityTrainListBindingImpl extends TimeActivityTrainListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 11 slots. The include sits under slot 0, the root, is tagged
        // public_toolbar, and lands in slot 1 as a binding rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"public_toolbar"},
                new int[]{1},
                new int[]{com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Maps view ids to slots 2 to 10; for example, R.id.tv_sort maps to 7, which the
        // constructor reads back as bindings[7] for tvSort.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.table_excel_group, 2);
        sViewsWithIds.put(R.id.title_bac, 3);
        sViewsWithIds.put(R.id.table_train_list, 4);
        sViewsWithIds.put(R.id.tv_filter, 5);
        sViewsWithIds.put(R.id.bottom_group, 6);
        sViewsWithIds.put(R.id.tv_sort, 7);
        sViewsWithIds.put(R.id.tv_get_ticket, 8);
        sViewsWithIds.put(R.id.v_line_1, 9);
        sViewsWithIds.put(R.id.v_line_2, 10);
    }
    // 0x1 = included toolbar changed, 0x2 = full rebind requested
    private long mDirtyFlags = -1L;

    public TimeActivityTrainListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TimeActivityTrainListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Group) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (PublicToolbarBinding) bindings[1]
                , (FrameLayout) bindings[2]
                , (SmartTable) bindings[4]
                , (View) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[9]
                , (View) bindings[10]);
        // Clears the root's tag. setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.captureLayout.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and invalidates the toolbar, so the first pass binds
        // both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true even when only the toolbar has work queued, because executeBindings runs
        // that work too.
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding, the single observed field declared by the
            // count of 1.
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.ALL sets 0x1; for example, flags of 0x2 become 0x3. Any other field id returns
     * false, so no rebind is requested.
     */
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == BR.ALL) {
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
            // Flags are cleared under the lock before the toolbar runs, so a change that arrives
            // meanwhile sets a fresh bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(publicToolbar);
    }

}
