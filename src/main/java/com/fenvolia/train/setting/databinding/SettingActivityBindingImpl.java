/*
 * Binds setting_activity. mapBindings fills twelve slots: the root LinearLayout in 0, the included
 * public_toolbar's binding in 1, and the ten views with ids in 2 to 11. The private constructor
 * passes these slots to the superclass. The toolbar binding is treated as part of this one,
 * because invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * it. Apart from that, the only state is mDirtyFlags, which holds 0x2 after invalidation and 0
 * once bindings have run.
 */
package com.fenvolia.train.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Written in the form the data-binding compiler gives for setting_activity: slot 0 is the root, then the
 * included layouts, then the views with ids.
 */
public class SettingActivityBindingImpl extends SettingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve matches the slot count that the public constructor gives mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include inside slot 0 (the root), tagged "public_toolbar", is bound into slot 1
        // using the public_toolbar layout from the commonres module.
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.ll_app_version, 2);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_about_app_name, 3);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_app_version, 4);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_privacy_setting, 5);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.message_push_setting, 6);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.clear_local_save, 7);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.view_line, 8);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.tv_logout, 9);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.cancel_log_out, 10);
        sViewsWithIds.put(com.fenvolia.train.setting.R.id.cancel_log_free_payment, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so each index must be
        // the slot its view was mapped to: bindings[11] is cancel_log_free_payment and bindings[1]
        // is the toolbar binding. A wrong index gives a ClassCastException or a field pointing at
        // the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping; setRootTag below stores this binding on the
        // root instead.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one before the first invalidateAll, which already
        // forwards to the toolbar.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag, since there are no variables. The field's all-ones
                // initializer runs before the constructor body, so the value is 0x2 after
                // construction.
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
        // A dirty toolbar is enough to report pending bindings, even when this binding's own flags
        // are 0.
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing; this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before the toolbar's bindings run, so an
        // invalidation arriving during the pass marks the binding dirty again.
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
