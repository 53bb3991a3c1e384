/*
 * Binds the order-details layout. mapBindings splits the inflated tree into five included-layout
 * bindings and a set of views found by id, and the constructor hands them to the superclass
 * fields. This binding has no variables of its own, so its work is to keep the five includes in
 * step with it: invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to each one. The mask mDirtyFlags records which include reported a whole-binding change (bits
 * 0–4) or that everything was invalidated (bit 5). executeBindings clears the mask and then runs
 * each include's pending bindings.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.R;
import com.fenvolia.train.good.BR;

public class GoodActivityOrderDetailsBindingImpl extends GoodActivityOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, one per entry in the array that mapBindings fills: 0 and 1 are the two
        // ConstraintLayouts, 2–6 are the included layouts, and 7–11 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // These includes are tagged directly under slot 0, the root. The toolbar goes to slot 2
        // and the bottom button to slot 3, each paired with the layout resource it is bound with.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar", "good_detail_bottom_button"},
            new int[] {2, 3},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar, com.fenvolia.train.good.R.layout.good_detail_bottom_button});
        // These includes sit inside slot 1, the inner ConstraintLayout. Title, address and
        // price/time land in slots 4, 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"good_detail_title", "good_detail_address", "good_detail_price_time"},
            new int[] {4, 5, 6},
            new int[] {com.fenvolia.train.good.R.layout.good_detail_title, com.fenvolia.train.good.R.layout.good_detail_address, com.fenvolia.train.good.R.layout.good_detail_price_time});
        // Maps ids of views with no expressions to their slots, so mapBindings can place them by
        // id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_transaction_complete_logistics, 7);
        sViewsWithIds.put(R.id.tv_already_ship_logistics_info, 8);
        sViewsWithIds.put(R.id.tv_time_transaction_complete, 9);
        sViewsWithIds.put(R.id.view_transaction_complete_logistics, 10);
        sViewsWithIds.put(R.id.rv_wait_payment_detail, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public GoodActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-slot array, which the private constructor
        // then casts entry by entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GoodActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 tells the superclass how many observed local fields to track, one per
        // include, matching ids 0 to 4 in onFieldChange. The casts follow the superclass parameter
        // order, not slot order; for example, the first argument is slot 7.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.fenvolia.train.good.databinding.GoodDetailBottomButtonBinding) bindings[3]
            , (com.fenvolia.train.good.databinding.GoodDetailPriceTimeBinding) bindings[6]
            , (com.fenvolia.train.good.databinding.GoodDetailAddressBinding) bindings[5]
            , (com.fenvolia.train.good.databinding.GoodDetailTitleBinding) bindings[4]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Marks this binding as the container of each include, so rebind requests from an include
        // are handed up to this binding.
        setContainedBinding(this.bottomButton);
        setContainedBinding(this.priceTime);
        setContainedBinding(this.address);
        setContainedBinding(this.title);
        // The root and the inner layout have no superclass fields. Their tags are cleared once
        // mapped, because the tags only served to locate them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // Runs last, once every field is assigned, because invalidateAll touches all five
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to bit 5 alone and drops any bits 0–4 already set, since a full
                // rebind covers them.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        bottomButton.invalidateAll();
        title.invalidateAll();
        address.invalidateAll();
        priceTime.invalidateAll();
        // Schedules executeBindings. The includes were invalidated first, so their own passes are
        // pending when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is read under the same lock its writers use. The includes are then
            // asked in turn, and the first pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bottomButton.hasPendingBindings()) {
            return true;
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (address.hasPendingBindings()) {
            return true;
        }
        if (priceTime.hasPendingBindings()) {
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
        // Passed down so expressions inside each include observe LiveData against the same owner
        // as this layout.
        toolbar.setLifecycleOwner(lifecycleOwner);
        bottomButton.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        address.setLifecycleOwner(lifecycleOwner);
        priceTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each include was given when it was observed: 0 address, 1
        // title, 2 bottom button, 3 toolbar, 4 price/time. This differs from the order used
        // elsewhere in the class.
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((com.fenvolia.train.good.databinding.GoodDetailAddressBinding) object, fieldId);
            case 1 :
                return onChangeTitle((com.fenvolia.train.good.databinding.GoodDetailTitleBinding) object, fieldId);
            case 2 :
                return onChangeBottomButton((com.fenvolia.train.good.databinding.GoodDetailBottomButtonBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 4 :
                return onChangePriceTime((com.fenvolia.train.good.databinding.GoodDetailPriceTimeBinding) object, fieldId);
        }
        // Any other id is not observed here, so false tells the caller that no rebind is needed.
        return false;
    }
    private boolean onChangeAddress(com.fenvolia.train.good.databinding.GoodDetailAddressBinding Address, int fieldId) {
        // Only a whole-binding notification (BR._all) marks the address dirty; a single-field id
        // returns false. Returning true asks the caller to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.fenvolia.train.good.databinding.GoodDetailTitleBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomButton(com.fenvolia.train.good.databinding.GoodDetailBottomButtonBinding BottomButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceTime(com.fenvolia.train.good.databinding.GoodDetailPriceTimeBinding PriceTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes run, so a change reported during their
            // passes sets a fresh bit instead of being wiped. No expression of this layout reads
            // the mask.
            mDirtyFlags = 0;
        }
        // Each include executes its own pending bindings in the same order used by invalidateAll:
        // toolbar, bottom button, title, address, price/time.
        executeBindingsOn(toolbar);
        executeBindingsOn(bottomButton);
        executeBindingsOn(title);
        executeBindingsOn(address);
        executeBindingsOn(priceTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): title
        flag 2 (0x4L): bottomButton
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): priceTime
        flag 5 (0x20L): null
    flag mapping end*/
}
