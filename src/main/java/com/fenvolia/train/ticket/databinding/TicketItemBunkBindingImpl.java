/*
 * Builds the bunk choice binding from its view tree. mapBindings puts the root in slot 0 and the
 * six id'd views in slots 1 to 6 of a seven-slot array. The constructor then casts each slot to
 * its view type for the parent. There are no variables or observed fields, so the dirty flag only
 * marks a pending rebind, which executeBindings clears.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.ticket.R;

public class TicketItemBunkBindingImpl extends TicketItemBunkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the constructor.
        sViewsWithIds.put(R.id.iv_bunk, 1);
        sViewsWithIds.put(R.id.bunk_recycle_view, 2);
        sViewsWithIds.put(R.id.cl_bunk_reminder, 3);
        sViewsWithIds.put(R.id.tv_bunk_title, 4);
        sViewsWithIds.put(R.id.sb_bunk, 5);
        sViewsWithIds.put(R.id.tv_bunk_tip, 6);
    }

    public TicketItemBunkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketItemBunkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // llBunkRoot is slot 0, the root, so its layout tag is cleared here before setRootTag
        // links the root to this binding.
        this.llBunkRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 leaves one rebind pending and replaces the all-ones start value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step.
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
