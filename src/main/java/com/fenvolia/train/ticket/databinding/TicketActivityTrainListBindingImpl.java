/*
 * Fills the fields of TicketActivityTrainListBinding from a 7-slot array built by mapBindings.
 * Slot 0 is the root, slot 1 is clHeader hosting the toolbar include, slot 2 is that include's
 * binding, and slots 3 through 6 are the id-only views. The toolbar is the only observed child:
 * bit 0x1 marks a whole-object change in it and 0x2 marks a full invalidation. executeBindings
 * only clears the flags and flushes the toolbar binding.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.ticket.BR;

public class TicketActivityTrainListBindingImpl extends TicketActivityTrainListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, held so its layout tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        // The 7 must match the count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ticketSelectedView, 3);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.t_recycleView, 5);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_filter, 6);
    }

    public TicketActivityTrainListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketActivityTrainListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 equals the single case in onFieldChange. Each index matches sIncludes or
        // sViewsWithIds; for example, llFilter reads slot 6 from ll_filter.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.fenvolia.train.commonres.widget.view.BottomLayout) bindings[6]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.fenvolia.train.commonres.widget.view.TicketSelectedView) bindings[3]
            );
        this.clHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.publicToolbar);
        // Tags the root so a later bind on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the toolbar dirty before requestRebind, so the scheduled pass also runs the toolbar's
     * bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while its own flags are set or the toolbar still has work queued.
     */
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

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * Gives the toolbar the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; a change to one property of the toolbar
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing before flushing means a change during the toolbar's pass sets a flag again and is
     * not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(publicToolbar);
    }
}
