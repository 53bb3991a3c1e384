package com.fenvolia.train.card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.BindingVariableIds;
import com.fenvolia.train.card.R;

public class CardActivityBleSettingsBindingImpl extends CardActivityBleSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root, 1 the included toolbar, and 2 to 17 the views found by
        // id. The count passed to mapBindings must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bs_top_content, 2);
        sViewsWithIds.put(R.id.tv_bs_ring_label, 3);
        sViewsWithIds.put(R.id.tv_bs_ring_default, 4);
        sViewsWithIds.put(R.id.view_bs_ring_line, 5);
        sViewsWithIds.put(R.id.tv_bs_mode_no_disturb, 6);
        sViewsWithIds.put(R.id.tv_bs_nm_info_msg, 7);
        sViewsWithIds.put(R.id.sb_bs_no_disturb, 8);
        sViewsWithIds.put(R.id.cl_bs_middle_content, 9);
        sViewsWithIds.put(R.id.tv_bs_card_ring_label, 10);
        sViewsWithIds.put(R.id.ll_bs_card_ring_end, 11);
        sViewsWithIds.put(R.id.tv_bs_card_ring_info, 12);
        sViewsWithIds.put(R.id.iv_bs_card_ring_point, 13);
        sViewsWithIds.put(R.id.view_bs_card_ring_line, 14);
        sViewsWithIds.put(R.id.rv_bs_card_ring_list, 15);
        sViewsWithIds.put(R.id.tv_bs_mode, 16);
        sViewsWithIds.put(R.id.tv_bs_mode_info, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardActivityBleSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CardActivityBleSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in slot order. For
        // example, slot 9 goes first as middleContent.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Inflation leaves a tag on the root layout. It is cleared before setRootTag links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        // Registers the toolbar so that its changes reach onFieldChange under local id 0.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone marks this binding dirty. The toolbar gets its own invalidateAll
                // rather than flag 0.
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
        // Pending work in the toolbar counts as pending here too.
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored. Any id is accepted and the value is not kept.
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
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only a whole-binding change from the toolbar sets flag 0. Any other field id returns
        // false.
        if (fieldId == BindingVariableIds.all) {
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
            // Clearing under the lock before running the toolbar means a change that arrives
            // mid-pass sets a new flag instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
