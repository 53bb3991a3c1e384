/*
 * Builds the invoice form's binding from an inflated hotel_invoice_layout_type tree. mapBindings
 * walks the tree once and fills a 29-slot array, with slot 0 as the root and slots 1 to 28 as the
 * views listed by id, and the private constructor hands those slots in order to the parent
 * constructor. The form has no variables, expressions or includes, so its state is a single dirty
 * flag. When the invoice screen's binding contains this one, that binding invalidates and executes
 * it through its own calls.
 */
package com.fenvolia.train.hotel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.hotel.R;

public class HotelInvoiceLayoutTypeBindingImpl extends HotelInvoiceLayoutTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so only views with ids are mapped.
        sIncludes = null;
        // Slots 1 to 28 follow the alphabetical order of the id names; a new id view needs its own
        // slot here, a larger count in mapBindings and a matching argument in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clCompanyName, 1);
        sViewsWithIds.put(R.id.clPersonName, 2);
        sViewsWithIds.put(R.id.clTaxpayerCode, 3);
        sViewsWithIds.put(R.id.clUnitName, 4);
        sViewsWithIds.put(R.id.hotelInvoiceLayoutType, 5);
        sViewsWithIds.put(R.id.hotelNameDataLl, 6);
        sViewsWithIds.put(R.id.hotelNameDataState, 7);
        sViewsWithIds.put(R.id.hotelRgRoomInvoice, 8);
        sViewsWithIds.put(R.id.inputCompanyName, 9);
        sViewsWithIds.put(R.id.inputEmailName, 10);
        sViewsWithIds.put(R.id.inputPersonName, 11);
        sViewsWithIds.put(R.id.inputPhoneName, 12);
        sViewsWithIds.put(R.id.inputTaxpayerCode, 13);
        sViewsWithIds.put(R.id.inputUnitName, 14);
        sViewsWithIds.put(R.id.rbInvoiceSexOne, 15);
        sViewsWithIds.put(R.id.rbInvoiceSexThree, 16);
        sViewsWithIds.put(R.id.rbInvoiceSexTwo, 17);
        sViewsWithIds.put(R.id.tvHotelDataInvoice, 18);
        sViewsWithIds.put(R.id.tvHotelNameInvoice, 19);
        sViewsWithIds.put(R.id.tvHotelNumInvoice, 20);
        sViewsWithIds.put(R.id.tvInvoiceCompanyName, 21);
        sViewsWithIds.put(R.id.tvInvoiceElectronic, 22);
        sViewsWithIds.put(R.id.tvInvoiceElectronicBottom, 23);
        sViewsWithIds.put(R.id.tvInvoiceEmail, 24);
        sViewsWithIds.put(R.id.tvInvoicePersonName, 25);
        sViewsWithIds.put(R.id.tvInvoicePhone, 26);
        sViewsWithIds.put(R.id.tvInvoiceTaxpayerCode, 27);
        sViewsWithIds.put(R.id.tvInvoiceUnitName, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HotelInvoiceLayoutTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, one more than the highest slot number, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HotelInvoiceLayoutTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run from slot 1 to 28 in order, so their order and casts must agree with
        // the parent constructor's parameters and with the layout's view types; a mismatch fails
        // with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tag that mapBindings used to identify the root.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one bit this binding uses; during construction it replaces the
                // all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // When this binding is contained in another one, the rebind request goes to that container
        // instead of being scheduled here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is kept, so callers get true even for ids this layout
        // never declares.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the base class records the owner; there are no includes to forward it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, executing bindings consists only of clearing the flag; the
            // invoice screen reaches this through executeBindingsOn in its own pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: one bit a contained binding, the last a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
