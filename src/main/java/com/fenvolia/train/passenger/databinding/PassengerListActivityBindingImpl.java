/*
 * Completes the binding for passenger_list_activity and manages the nested binding of its included
 * login layout alongside its own. mapBindings fills seven slots: the root, the include's binding
 * and five named views. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and also on passengerInclude12306Login. A pass over this screen
 * therefore also runs the include's pending bindings.
 */
package com.fenvolia.train.passenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.passenger.R;

public class PassengerListActivityBindingImpl extends PassengerListActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Declares that the root in slot 0 holds one include, built from
        // passenger_include_12306_login, whose binding goes into slot 1. The named views therefore
        // start at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"passenger_include_12306_login"},
            new int[] {1},
            new int[] {R.layout.passenger_include_12306_login});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_p_confirm, 2);
        sViewsWithIds.put(R.id.ll_p_add, 3);
        sViewsWithIds.put(R.id.refresh_p_list, 4);
        sViewsWithIds.put(R.id.rv_p_list, 5);
        sViewsWithIds.put(R.id.tv_ps_list_info, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PassengerListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PassengerListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is this binding's count of observed local fields, which is the range onFieldChange
        // accepts.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenvolia.train.passenger.databinding.PassengerInclude12306LoginBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include's binding as contained in this one before the first invalidateAll,
        // which then reaches it too.
        setContainedBinding(this.passengerInclude12306Login);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind, and bit 0 is left for the observed field
                // handled in onFieldChange.
                mDirtyFlags = 0x2L;
        }
        passengerInclude12306Login.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (passengerInclude12306Login.hasPendingBindings()) {
            return true;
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
        passengerInclude12306Login.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, localFieldId 0 with fieldId BR._all sets bit 0, since 1L << 0 is 1, and
        // returns true; any other id or field returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == com.fenvolia.train.passenger.BR._all) {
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
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings after this binding's own flags are
        // cleared.
        executeBindingsOn(passengerInclude12306Login);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
