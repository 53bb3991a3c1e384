/*
 * Wires thirteen child views and the root into a Register12306VerifyBinding. mapBindings fills a
 * fourteen-slot array from sViewsWithIds, and the constructor casts each slot and passes it to the
 * superclass. It then clears the root's layout tag, stores the binding on the root and marks it
 * dirty. No variables or expressions are bound, so setVariable keeps nothing and executeBindings
 * only resets mDirtyFlags, which hasPendingBindings reads.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

public class Register12306VerifyBindingImpl extends Register12306VerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13 with 0 left for the root, which is why mapBindings is asked for
        // 14; a new id needs the next slot and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSpace1, 1);
        sViewsWithIds.put(R.id.numLabel, 2);
        sViewsWithIds.put(R.id.tvLabel, 3);
        sViewsWithIds.put(R.id.tvSendInfo_layoutSpace1, 4);
        sViewsWithIds.put(R.id.tvJumpTipsInfo, 5);
        sViewsWithIds.put(R.id.btJumpToSendMessage, 6);
        sViewsWithIds.put(R.id.layoutSpace2, 7);
        sViewsWithIds.put(R.id.numLabel2, 8);
        sViewsWithIds.put(R.id.tvLabel2, 9);
        sViewsWithIds.put(R.id.tv_title_layoutSpace2, 10);
        sViewsWithIds.put(R.id.tvSendInfo_layoutSpace2, 11);
        sViewsWithIds.put(R.id.etVerifyCode, 12);
        sViewsWithIds.put(R.id.btRegisterDone, 13);
    }

    public Register12306VerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private Register12306VerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; for example the
        // first is bindings[6], the Button with id btJumpToSendMessage, and the root LinearLayout
        // from slot 0 is the fourth view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // includeVerify is slot 0, the root; its layout tag is cleared once mapping has read it.
        this.includeVerify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
