/*
 * Supplies the concrete change-info binding. It maps the inflated tree into eighteen slots: slot 0
 * is the root ConstraintLayout, slot 1 is clBackground holding the included toolbar at slot 2, and
 * slots 3 to 17 are views found by id. The toolbar is the only observable child, so mDirtyFlags
 * uses two bits: bit 0 is set when the toolbar reports a whole change, and bit 1 is set by
 * invalidateAll. executeBindings clears the flags and runs the toolbar's pending bindings, with no
 * expressions of its own.
 */
package com.fenvolia.train.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.ticket.R;
import com.fenvolia.train.ticket.BR;

public class TicketActivityChangeInfoBindingImpl extends TicketActivityChangeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Registers public_toolbar as included inside the view at slot 1, stores its binding at
        // slot 2, and takes the layout from the commonres module's resources.
        sIncludes.setIncludes(1, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Maps each view id to its slot. For example, R.id.btn_confir_change goes to 17, which the
        // constructor casts to Button and passes first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_start_month, 3);
        sViewsWithIds.put(R.id.tv_usedTime, 4);
        sViewsWithIds.put(R.id.tv_end_month, 5);
        sViewsWithIds.put(R.id.tv_start_hours, 6);
        sViewsWithIds.put(R.id.tv_time_table, 7);
        sViewsWithIds.put(R.id.tv_end_hours, 8);
        sViewsWithIds.put(R.id.tv_start_station, 9);
        sViewsWithIds.put(R.id.tv_train_number, 10);
        sViewsWithIds.put(R.id.tv_end_station, 11);
        sViewsWithIds.put(R.id.placeholder, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.ll_online_choose_seat, 14);
        sViewsWithIds.put(R.id.tv_seat_choose_num, 15);
        sViewsWithIds.put(R.id.rv_choose_seat, 16);
        sViewsWithIds.put(R.id.btn_confir_change, 17);
    }
    /**
     * The root view is kept here because the abstract parent declares no field for slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TicketActivityChangeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, which must cover the highest index in the include and id tables,
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TicketActivityChangeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the single observable field, the toolbar. The arguments follow the parent
        // parameter order; for example, bindings[3], tv_start_month, is passed as tvStartMonth.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[12]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used during mapping on the two layout containers.
        this.clBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as contained so its rebinds run inside this binding's pass.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which belongs to no child; the toolbar is invalidated directly
                // afterwards.
                mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are set or the toolbar still has pending
        // bindings.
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
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the toolbar's binding.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbarBinding((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbarBinding(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbarBinding, int fieldId) {
        // A whole-binding change on the toolbar sets bit 0; other field ids are ignored.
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
        // Flags are reset before the toolbar runs, so a change during its pass schedules a new
        // bind.
        synchronized(this) {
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
