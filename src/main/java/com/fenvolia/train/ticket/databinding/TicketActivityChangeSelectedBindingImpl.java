/*
 * Binds the ticket change-selected layout, which holds a root ConstraintLayout, a top
 * ConstraintLayout that includes the shared toolbar, and nine views looked up by id. The public
 * constructor maps the inflated tree into a twelve-slot array. The private constructor casts each
 * slot into the superclass fields, clears lookup tags and requests a first rebind. The layout has
 * no variables, so a rebind only forwards pending work to the nested toolbar binding. mDirtyFlags,
 * guarded by synchronized(this), records whether such work is pending.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.ticket.BR;
import com.fenvolia.train.ticket.R;

public class TicketActivityChangeSelectedBindingImpl extends TicketActivityChangeSelectedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots are used: slot 0 is the root, slot 1 the top container, slot 2 the included
        // toolbar, and slots 3 to 11 the views listed in sViewsWithIds. The include is declared
        // inside slot 1, and its binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"public_toolbar"}
            , new int[] {2}
            , new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.tv_toStation, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.ll_select_date, 7);
        sViewsWithIds.put(R.id.tv_formDate, 8);
        sViewsWithIds.put(R.id.tv_formWeek, 9);
        sViewsWithIds.put(R.id.btn_change, 10);
        sViewsWithIds.put(R.id.tv_change, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TicketActivityChangeSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TicketActivityChangeSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the contained toolbar binding, which is the
        // one case onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags that mapBindings read on the top container and the root.
        this.clTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as local field 0, so its change reports arrive in
        // onFieldChange with that id.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Runs last because invalidateAll calls into publicToolbar, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the whole-binding flag; the toolbar is invalidated by its own
                // call instead of through bit 0.
                mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads its own flags under the lock, then asks the toolbar outside it; pending work in
        // either makes the result true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 0, the toolbar, is observed; any other id returns false, so no rebind is scheduled
     * for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only a change to everything (BR.ALL) marks bit 0; a single-field toolbar change returns
        // false. Example: flags are 0x2 after invalidateAll, and an ALL change turns them into
        // 0x3.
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
        // Flags are reset before the toolbar runs, so a change it reports during that run sets a
        // fresh bit and stays pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
