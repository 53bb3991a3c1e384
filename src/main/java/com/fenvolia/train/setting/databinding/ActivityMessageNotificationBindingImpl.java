/*
 * Implements the message notification binding by mapping the inflated tree into a nine-slot array
 * and handing the slots, cast by position, to the base constructor. The included toolbar binding
 * is kept in step: invalidation, pending checks, lifecycle owner and execution are each forwarded
 * to it. One long of dirty flags tracks work, with bit 0x1 for a toolbar change and 0x2 for a full
 * invalidation. Each access to the flags is synchronized on this, and executeBindings resets them
 * to zero.
 */
package com.fenvolia.train.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.setting.VariableIds;

public class ActivityMessageNotificationBindingImpl extends ActivityMessageNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root layout at 0, the toolbar include at 1, and seven id-mapped views at
        // 2 to 8; mapBindings must be given the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The public_toolbar include inside slot 0 is bound into slot 1 with the toolbar layout id
        // from the imported common R class.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {R.layout.public_toolbar});
        // Maps view ids from this module's R to slots; for example, sb_bs_message_setting goes to
        // slot 4 and reaches the base class as sbBsMessageSetting, while slot 8 becomes
        // sbSalesPromotionSetting.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.message_title_push, 2);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.message_tv_des, 3);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.sb_bs_message_setting, 4);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_message_open_state, 5);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.sales_promotion_cl, 6);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.sales_promotion_title, 7);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.sb_sales_promotion_setting, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the toolbar binding is local field 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapping read from the root layout.
        this.mboundView0.setTag(null);
        // Makes the toolbar a watched child, so its change notifications arrive in onFieldChange.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Called after every field is set, so the first scheduled rebind finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-invalidation bit only; a pending 0x1 bit is
                // not needed once everything is rebound.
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
        // A toolbar with pending work also counts as pending here, even when this binding's own
        // flags are zero.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so its lifecycle-aware observers follow this
        // screen.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarFieldChange((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarFieldChange(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        switch (fieldId) {
            // Only a change reported for all toolbar fields sets bit 0x1; returning true makes the
            // base class request a rebind, and other field ids return false.
            case VariableIds.all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child runs means a change arriving during execution sets a new
            // bit and still triggers a later rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
