/*
 * Builds the invoice screen's binding from an inflated view tree. mapBindings walks the tree once
 * and fills a five-slot array, and the private constructor casts those slots into the typed
 * fields. The layout has no variables or expressions, so its own state is one dirty-flag word.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then forward to the invoice-form and toolbar bindings, which keeps the three
 * in step.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public class ActivityHotelInvoiceBindingImpl extends ActivityHotelInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 and 2 are the includes, and 3 and 4 are the id views; the
        // count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes are declared inside the view of slot 0; the toolbar lands in slot 2 and
        // the invoice form in slot 1, and the private constructor reads them from those slots.
        sIncludes.setIncludes(0,
            new String[] {"public_toolbar", "hotel_invoice_layout_type"},
            new int[] {2, 1},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar, R.layout.hotel_invoice_layout_type});
        // These views are found by id; each is mapped to its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSubmit, 3);
        sViewsWithIds.put(R.id.switchInvoice, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityHotelInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before super can receive the views, so it is built in the argument
        // of the delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHotelInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count; each cast throws ClassCastException if the matching
        // view's type in the layout no longer agrees.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (HotelInvoiceLayoutTypeBinding) bindings[1]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings recognised this view.
        this.rootLayout.setTag(null);
        // Marks each include as contained, so a rebind it requests is routed through this binding.
        setContainedBinding(this.hotelInvoiceLayoutType);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Leaves the binding dirty so that the first pass after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets only bit 2, the full-rebind bit; bits 0 and 1 stay clear.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, because executeBindings runs their pending work and
        // would otherwise find none.
        hotelInvoiceLayoutType.invalidateAll();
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
        // Pending work in either include counts as pending here, since this binding's
        // executeBindings is what flushes it.
        if (hotelInvoiceLayoutType.hasPendingBindings()) {
            return true;
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing; the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both includes observe the same lifecycle as this binding.
        hotelInvoiceLayoutType.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the includes run, so an invalidateAll that
            // arrives meanwhile sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // The form runs first and then the toolbar; no data passes between them.
        executeBindingsOn(hotelInvoiceLayoutType);
        executeBindingsOn(publicToolbar);
    }
    // dirty flag: one bit a contained binding, the last a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
