/*
 * Builds the binding for a root view of activity_update_password12306_verify. mapBindings sorts
 * the tree into fifteen slots, the private constructor passes those slots to the parent class by
 * type, and both the toolbar and the include_about12306 binding are linked as children. A
 * dirty-flag word, read and written under a lock on this, tracks pending work. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * both children. No variables are bound.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

public class ActivityUpdatePassword12306VerifyBindingImpl extends ActivityUpdatePassword12306VerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root LinearLayout, 1 the toolbar include, 2 the
        // include_about12306 include, and 3 to 14 the twelve ids below; the private constructor's
        // casts rely on these numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar", "include_about12306"},
            new int[] {1, 2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar, com.fenvolia.train.login12306.R.layout.include_about12306});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.userNameView, 3);
        sViewsWithIds.put(R.id.etUserIDCard, 4);
        sViewsWithIds.put(R.id.cleanIdCardIcon, 5);
        sViewsWithIds.put(R.id.etUserPhone, 6);
        sViewsWithIds.put(R.id.cleanPhoneIcon, 7);
        sViewsWithIds.put(R.id.userVerifyCodeInput, 8);
        sViewsWithIds.put(R.id.getSmsCodeText, 9);
        sViewsWithIds.put(R.id.newPasswordInput, 10);
        sViewsWithIds.put(R.id.showPasswordCheckBox, 11);
        sViewsWithIds.put(R.id.newSurePasswordInput, 12);
        sViewsWithIds.put(R.id.showSurePasswordCheckBox, 13);
        sViewsWithIds.put(R.id.updatePasswordCommitButton, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdatePassword12306VerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePassword12306VerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, so dirty bits 0 and 1 belong to them, and bit 2 (0x4), which
        // invalidateAll sets, means rebind everything.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that DataBinderMapperImpl matched when it chose this class.
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbar);
        // With both included bindings linked as children, the invalidation, pending checks and
        // lifecycle owner below reach them as well.
        setContainedBinding(this.layoutFreeBuyTicket);
        setRootTag(root);
        // Must run after the super call, because invalidateAll calls into publicToolbar and
        // layoutFreeBuyTicket, which only that call assigns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        publicToolbar.invalidateAll();
        layoutFreeBuyTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first and then each child in turn; any one of them
            // pending makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutFreeBuyTicket.hasPendingBindings()) {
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
        layoutFreeBuyTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 1 with fieldId BR._all sets bit 0x2 and returns true; any other
        // field id, or a local id of 2 or more, changes nothing and returns false.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == com.fenvolia.train.login12306.DataBindingIds.ALL_FIELD_ID) {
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
            // Flags are cleared under the lock before the children run, so a change that arrives
            // meanwhile sets fresh flags instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
        executeBindingsOn(layoutFreeBuyTicket);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
