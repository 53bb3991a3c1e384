/*
 * Concrete binding for the account manager screen: it maps the inflated view tree into slots once,
 * hands those slots to the abstract parent, and keeps a dirty-flag word that tracks what needs
 * rebinding. The layout declares no variables, so a rebind does no work on its own views and only
 * forwards to the two includes, the toolbar and the used-account list. Changes in those includes
 * arrive through onFieldChange, which sets one bit per include. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each repeat their work on both includes, and every access
 * to mDirtyFlags is synchronized on this binding.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.login12306.R;
import com.fenvolia.train.login12306.DataBindingIds;

public class Login12306ActivityAccountManager12306BindingImpl extends Login12306ActivityAccountManager12306Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has ten slots: 0 is the root, 1 and 2 are the includes placed directly under
        // it, and 3 to 9 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // These includes hang off slot 0. The names, slot numbers and layout resources are
        // parallel arrays matched by position, so the toolbar goes to slot 1 and the list to slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar", "include_12306_account_used_list"},
            new int[] {1, 2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar,
                R.layout.include_12306_account_used_list});
        // Maps each view id to its slot, and mapBindings places the view carrying that id at that
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAccountManagerTips, 3);
        sViewsWithIds.put(R.id.layoutAccountUsed, 4);
        sViewsWithIds.put(R.id.tvAccountTips, 5);
        sViewsWithIds.put(R.id.tvAccountState, 6);
        sViewsWithIds.put(R.id.tvStateTips, 7);
        sViewsWithIds.put(R.id.btAccountDelete, 8);
        sViewsWithIds.put(R.id.btAccountLogout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Login12306ActivityAccountManager12306BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 10-element array from the two tables
        // above, then the private constructor consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Login12306ActivityAccountManager12306BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two includes observed in onFieldChange. Each slot
        // is cast to the type the parent parameter expects, so the slot numbers here must stay in
        // step with the tables above.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.fenvolia.train.login12306.databinding.Include12306AccountUsedListBinding) bindings[2]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Links the include to this binding, so the include's rebind requests go through this
        // binding.
        setContainedBinding(this.llNumberOf12306UsedLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has already been located in slot 0, so its tag is set to null.
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbar);
        // Stores this binding on the root view, so a later bind on the same view can find this
        // binding instead of creating a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for this binding itself. The include bits 0x1 and 0x2 stay clear
                // because each include is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        publicToolbar.invalidateAll();
        llNumberOf12306UsedLayout.invalidateAll();
        // Schedules executeBindings rather than running it at once.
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
        if (llNumberOf12306UsedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout has no variables, so variableId and variable are ignored and the method
        // returns true for any input.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes so their views follow it as well.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        llNumberOf12306UsedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping below: 0 is the list include and 1 is the
        // toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlNumberOf12306UsedLayout((com.fenvolia.train.login12306.databinding.Include12306AccountUsedListBinding) object, fieldId);
            case 1 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNumberOf12306UsedLayout(com.fenvolia.train.login12306.databinding.Include12306AccountUsedListBinding LlNumberOf12306UsedLayout, int fieldId) {
        // Only a whole-binding change counts. Any other fieldId leaves the flags unchanged and
        // returns false, so no rebind follows.
        if (fieldId == DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a bit set while they execute
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings first, then the list's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(publicToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(llNumberOf12306UsedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNumberOf12306UsedLayout
        flag 1 (0x2L): publicToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
