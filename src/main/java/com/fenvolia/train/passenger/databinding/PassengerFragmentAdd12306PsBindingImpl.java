/*
 * Completes the abstract binding for passenger_fragment_add12306_ps: one mapBindings call finds
 * the root and the seven named views, and a single dirty-flag word records whether a binding pass
 * is due. The layout has no variables or observed fields, so a pass only clears the flag and never
 * writes into the views. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.fenvolia.train.passenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.passenger.R;

public class PassengerFragmentAdd12306PsBindingImpl extends PassengerFragmentAdd12306PsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these ids take slots 1 to 7, and the public constructor asks for 8 slots. For example,
        // R.id.tv_ps_12306_verification_go goes to slot 6 and ends up in tvPs12306VerificationGo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_ps_12306_verification_status, 1);
        sViewsWithIds.put(R.id.rv_ps_12306_cell, 2);
        sViewsWithIds.put(R.id.tv_ps_12306_edit_define, 3);
        sViewsWithIds.put(R.id.tv_ps_12306_edit_description, 4);
        sViewsWithIds.put(R.id.tv_ps_12306_verification_description, 5);
        sViewsWithIds.put(R.id.tv_ps_12306_verification_go, 6);
        sViewsWithIds.put(R.id.tv_ps_12306_verification_status, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PassengerFragmentAdd12306PsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PassengerFragmentAdd12306PsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker once the binding exists; setRootTag
        // then records this binding on root, so later lookups on that view return it.
        this.mboundView0.setTag(null);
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    }
    /**
     * Starts with every bit set. The initializer runs right after super returns, so the
     * invalidateAll call in the constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
