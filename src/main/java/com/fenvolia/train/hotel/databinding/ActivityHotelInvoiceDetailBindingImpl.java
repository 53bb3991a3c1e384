/*
 * Concrete invoice detail binding: its constructor walks the view tree once with mapBindings,
 * using the include table and id-to-slot table built in the static block, and hands the filled
 * slots to the base constructor. executeBindings has no expressions of its own, so a bind pass
 * only clears mDirtyFlags and runs the included toolbar's bindings. The toolbar binding is tied in
 * as a contained binding, and invalidation, pending checks and the lifecycle owner are passed on
 * to it. Each read or write of mDirtyFlags after construction holds the instance lock.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.BindingVariables;
import com.fenvolia.train.hotel.R;

public class ActivityHotelInvoiceDetailBindingImpl extends ActivityHotelInvoiceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: the root at 0, the included toolbar at 1, and the 19 views with ids at 2
        // to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Slot 0 is the root, whose tree holds one include tagged public_toolbar; that include's
        // binding is inflated from the commonres public_toolbar layout and stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Keys are view ids and values are slots in the bindings array; for example, the view with
        // id tv_note is stored at bindings[20] and becomes tvNote.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotel_invoice_status, 2);
        sViewsWithIds.put(R.id.tv_need_invoice, 3);
        sViewsWithIds.put(R.id.tvInvoiceInstructions, 4);
        sViewsWithIds.put(R.id.tvInvoiced, 5);
        sViewsWithIds.put(R.id.hotel_invoice_detail_title, 6);
        sViewsWithIds.put(R.id.tv_invoice_electronic, 7);
        sViewsWithIds.put(R.id.tv_invoice_name, 8);
        sViewsWithIds.put(R.id.tv_invoice_name_res, 9);
        sViewsWithIds.put(R.id.tv_invoice_taxpayer_code, 10);
        sViewsWithIds.put(R.id.tv_invoice_taxpayer_code_res, 11);
        sViewsWithIds.put(R.id.tv_invoice_content, 12);
        sViewsWithIds.put(R.id.tv_invoice_content_res, 13);
        sViewsWithIds.put(R.id.tv_invoice_phone, 14);
        sViewsWithIds.put(R.id.tv_invoice_phone_res, 15);
        sViewsWithIds.put(R.id.tv_invoice_email, 16);
        sViewsWithIds.put(R.id.tv_invoice_email_res, 17);
        sViewsWithIds.put(R.id.hotel_name_data_state, 18);
        sViewsWithIds.put(R.id.hotel_name_data_state_res, 19);
        sViewsWithIds.put(R.id.tv_note, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings runs inside the this(...) call so that the views exist before the private
     * constructor hands them to super, which must be its first statement.
     */
    public ActivityHotelInvoiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 must equal the IncludedLayouts size and cover the highest index used, which is
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityHotelInvoiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which onFieldChange handles as index 0.
        // Arguments follow the base constructor's parameter order, not slot order: the first,
        // hotelInvoiceDetailTitle, comes from slot 6 and the last, tvNote, from slot 20.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root under the
        // data-binding key, so the binding can be found from the view later.
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // go through this binding.
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Runs last because it uses publicToolbar and schedules the first bind pass, so every
        // field must already be assigned.
        invalidateAll();
    }

    /**
     * Assigns bit 1 rather than OR-ing it in, since a full rebind covers the toolbar-change bit;
     * the toolbar is invalidated before the single requestRebind, so the coming pass refreshes
     * both.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is handled; any other id returns false, which tells the
     * base that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 and reports a change only when fieldId equals BindingVariables.allFields; any
     * other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == BindingVariables.allFields) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the toolbar runs, so a change flagged while the toolbar binds stays
     * set for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
    }
    // dirty flag: bit 0 marks a change of the included toolbar, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
