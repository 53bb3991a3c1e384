/*
 * Concrete binding for the invoice layout. It finds all views in one pass over the inflated tree,
 * passes them to the parent constructor and keeps the included toolbar binding in step with this
 * one. The static tables tell mapBindings which array slot each view belongs in. The constructor
 * then calls invalidateAll, which also invalidates the toolbar and schedules a rebind. mDirtyFlags
 * is read and written under the instance lock. executeBindings clears it and then runs the
 * toolbar's pending bindings.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.BR;
import com.fenvolia.train.good.R;

public class GoodActivityInvoiceBindingImpl extends GoodActivityInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the length of the bindings array: slot 0 is the root, slot 1 the included toolbar,
        // and slots 2 to 12 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits directly in the root (slot 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Maps each view id to its slot. These numbers must match the indexes cast in the private
        // constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_request_invoice_logo, 2);
        sViewsWithIds.put(R.id.tv_request_invoice_number_label, 3);
        sViewsWithIds.put(R.id.tv_request_invoice_number, 4);
        sViewsWithIds.put(R.id.tv_request_invoice_copy, 5);
        sViewsWithIds.put(R.id.tv_request_invoice_price_label, 6);
        sViewsWithIds.put(R.id.tv_request_invoice_price, 7);
        sViewsWithIds.put(R.id.iv_request_invoice_description, 8);
        sViewsWithIds.put(R.id.view_request_invoice_white, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.iv_request_invoice_bottom_message, 11);
        sViewsWithIds.put(R.id.tvClick, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GoodActivityInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same count 13 as in sIncludes. mapBindings walks root once and returns the filled
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GoodActivityInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the toolbar binding, seen as id 0 in
        // onFieldChange. Slots follow the parent's parameter order, e.g. bindings[11] becomes
        // bottomMessageImage and bindings[2] becomes logoImage.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child of this binding, so its rebinds are driven through this
        // one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Lowers the all-ones initial flags to 0x2 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 toolbar bit is replaced,
                // because a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar also counts, so callers waiting for settled views also
        // wait for the toolbar.
        if (toolbar.hasPendingBindings()) {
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
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change sets the dirty bit. A change to a single toolbar property
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the work starts, so a change that arrives during the rebind
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout sets no view values itself. The rebind consists of running the toolbar's
        // pending bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag: bit 0 (0x1L) toolbar changed, bit 1 (0x2L) full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
