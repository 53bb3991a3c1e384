/*
 * Builds the binding for a root view of login_activity. mapBindings walks the tree into nine
 * slots, the private constructor hands those slots to LoginActivityBinding by type, and the
 * included toolbar binding is then linked as a child. A dirty-flag word, read and written while
 * synchronized on this, records pending work. invalidateAll, hasPendingBindings and
 * executeBindings set, test and clear that word, and each passes its step on to the toolbar
 * binding. No variables or observed fields are bound.
 */
package com.fenvolia.train.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Written in the form the data-binding compiler gives for login_activity: slot 0 is the root, then the
 * included layouts, then the views with ids.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, the toolbar include under it goes to slot 1, and
        // the seven ids below fill slots 2 to 8; the casts in the private constructor must use
        // these same numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.login.R.id.et_input, 2);
        sViewsWithIds.put(com.fenvolia.train.login.R.id.et_clear, 3);
        sViewsWithIds.put(com.fenvolia.train.login.R.id.input_code, 4);
        sViewsWithIds.put(com.fenvolia.train.login.R.id.tv_get_code, 5);
        sViewsWithIds.put(com.fenvolia.train.login.R.id.check_box, 6);
        sViewsWithIds.put(com.fenvolia.train.login.R.id.tv_des, 7);
        sViewsWithIds.put(com.fenvolia.train.login.R.id.btn_login, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, so dirty bit 0 belongs to it, and bit 1 (0x2), which invalidateAll
        // sets, lies above it and means rebind everything.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout/login_activity_0 tag that DataBinderMapperImpl matched when it chose
        // this class.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Must run after the super call, because invalidateAll calls into publicToolbar, which
        // only that call assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after invalidateAll the flags are 0x2 and this returns true at once;
            // after executeBindings they are 0, and the answer then rests on the toolbar.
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
        // Stores nothing and reports true for any variable id.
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
        // No field is observed here, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs, so a change that arrives
            // during the run sets fresh flags instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
