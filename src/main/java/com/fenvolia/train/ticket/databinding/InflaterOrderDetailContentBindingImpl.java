/*
 * Binds an order-detail content layout whose root LinearLayout hosts nine included sub-layouts,
 * each with its own child binding; this class has no variables of its own and only coordinates
 * those children. The constructor maps the inflated tree into a ten-slot array, where slot 0 is
 * the root container and slots 1 to 9 are the includes, passes them to the parent constructor,
 * registers each child as contained, and then invalidates everything. mDirtyFlags is the shared
 * state: onFieldChange sets one bit per child on a whole-binding change, invalidateAll sets bit 9,
 * and executeBindings clears all bits before running every child's pending bindings.
 */
package com.fenvolia.train.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.ticket.BR;

public class InflaterOrderDetailContentBindingImpl extends InflaterOrderDetailContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the ten binding slots and registers all nine includes
        // under the root view at slot 0. The three arrays are read position by position, so a
        // layout name, its slot and its resource must stay at the same index. For example, the
        // second entries pair include_order_detail_content with slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_stub_list", "include_order_detail_content", "tikcet_book_hotel_item", "include_order_detail", "view_stub_coupons", "view_stub_order_num", "view_stub_cancel", "include_order_detail_common_problem", "view_stub_btn"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {com.fenvolia.train.ticket.R.layout.view_stub_list, com.fenvolia.train.ticket.R.layout.include_order_detail_content, com.fenvolia.train.ticket.R.layout.tikcet_book_hotel_item, com.fenvolia.train.ticket.R.layout.include_order_detail, com.fenvolia.train.ticket.R.layout.view_stub_coupons, com.fenvolia.train.ticket.R.layout.view_stub_order_num, com.fenvolia.train.ticket.R.layout.view_stub_cancel, com.fenvolia.train.ticket.R.layout.include_order_detail_common_problem, com.fenvolia.train.ticket.R.layout.view_stub_btn});
        // No views are looked up by id, so mapBindings fills slots only from the root and the
        // declared includes.
        sViewsWithIds = null;
    }

    public InflaterOrderDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of ten entries indexed by slot,
        // which the private constructor casts into typed children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InflaterOrderDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 9 is the number of observable local fields, matching onFieldChange cases 0 to
        // 8. The arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[2] comes before bindings[0].
        super(bindingComponent, root, 9
            , (com.fenvolia.train.ticket.databinding.IncludeOrderDetailContentBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.fenvolia.train.ticket.databinding.ViewStubCancelBinding) bindings[7]
            , (com.fenvolia.train.ticket.databinding.IncludeOrderDetailCommonProblemBinding) bindings[8]
            , (com.fenvolia.train.ticket.databinding.ViewStubBtnBinding) bindings[9]
            , (com.fenvolia.train.ticket.databinding.ViewStubCouponsBinding) bindings[5]
            , (com.fenvolia.train.ticket.databinding.TikcetBookHotelItemBinding) bindings[3]
            , (com.fenvolia.train.ticket.databinding.ViewStubListBinding) bindings[1]
            , (com.fenvolia.train.ticket.databinding.IncludeOrderDetailBinding) bindings[4]
            , (com.fenvolia.train.ticket.databinding.ViewStubOrderNumBinding) bindings[6]
            );
        // Each child is registered as contained so its pending rebinds run through this binding's
        // executeBindings pass.
        setContainedBinding(this.includeContent);
        // Clears the tag that lets mapping find the root container, leaving the view's tag free
        // after binding.
        this.contentContainer.setTag(null);
        setContainedBinding(this.cancelStub);
        setContainedBinding(this.commonProblemStub);
        setContainedBinding(this.confirmBtnStub);
        setContainedBinding(this.couponsStub);
        setContainedBinding(this.hotelStub);
        setContainedBinding(this.listStub);
        setContainedBinding(this.orderDetailStub);
        setContainedBinding(this.orderNumStub);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // Marks this binding and all children dirty and requests the first bind, so the included
        // layouts get bound before first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, which belongs to no child. Assigning rather than OR-ing drops
                // any child bits, which is fine because each child is invalidated directly below.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated one by one because clearing this binding's flags does not reach
        // their own dirty state.
        listStub.invalidateAll();
        includeContent.invalidateAll();
        hotelStub.invalidateAll();
        orderDetailStub.invalidateAll();
        couponsStub.invalidateAll();
        orderNumStub.invalidateAll();
        cancelStub.invalidateAll();
        commonProblemStub.invalidateAll();
        confirmBtnStub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first, then each child in slot
            // order. The result is true at the first dirty one and false only when all ten are
            // clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listStub.hasPendingBindings()) {
            return true;
        }
        if (includeContent.hasPendingBindings()) {
            return true;
        }
        if (hotelStub.hasPendingBindings()) {
            return true;
        }
        if (orderDetailStub.hasPendingBindings()) {
            return true;
        }
        if (couponsStub.hasPendingBindings()) {
            return true;
        }
        if (orderNumStub.hasPendingBindings()) {
            return true;
        }
        if (cancelStub.hasPendingBindings()) {
            return true;
        }
        if (commonProblemStub.hasPendingBindings()) {
            return true;
        }
        if (confirmBtnStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is not stored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included binding so that observation in the sub-layouts
        // follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        listStub.setLifecycleOwner(lifecycleOwner);
        includeContent.setLifecycleOwner(lifecycleOwner);
        hotelStub.setLifecycleOwner(lifecycleOwner);
        orderDetailStub.setLifecycleOwner(lifecycleOwner);
        couponsStub.setLifecycleOwner(lifecycleOwner);
        orderNumStub.setLifecycleOwner(lifecycleOwner);
        cancelStub.setLifecycleOwner(lifecycleOwner);
        commonProblemStub.setLifecycleOwner(lifecycleOwner);
        confirmBtnStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child reported the change; ids outside 0 to 8 fall through to
        // false. For example, id 0 from the coupons child with BR.ALL sets bit 0x1 and returns
        // true, which asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponsBinding((com.fenvolia.train.ticket.databinding.ViewStubCouponsBinding) object, fieldId);
            case 1 :
                return onChangeOrderNumBinding((com.fenvolia.train.ticket.databinding.ViewStubOrderNumBinding) object, fieldId);
            case 2 :
                return onChangeHotelBinding((com.fenvolia.train.ticket.databinding.TikcetBookHotelItemBinding) object, fieldId);
            case 3 :
                return onChangeCancelBinding((com.fenvolia.train.ticket.databinding.ViewStubCancelBinding) object, fieldId);
            case 4 :
                return onChangeConfirmBtnBinding((com.fenvolia.train.ticket.databinding.ViewStubBtnBinding) object, fieldId);
            case 5 :
                return onChangeCommonProblemBinding((com.fenvolia.train.ticket.databinding.IncludeOrderDetailCommonProblemBinding) object, fieldId);
            case 6 :
                return onChangeOrderDetailBinding((com.fenvolia.train.ticket.databinding.IncludeOrderDetailBinding) object, fieldId);
            case 7 :
                return onChangeListBinding((com.fenvolia.train.ticket.databinding.ViewStubListBinding) object, fieldId);
            case 8 :
                return onChangeContentBinding((com.fenvolia.train.ticket.databinding.IncludeOrderDetailContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponsBinding(com.fenvolia.train.ticket.databinding.ViewStubCouponsBinding CouponsBinding, int fieldId) {
        // Only a whole-binding notification marks the bit; any other field id returns false, so no
        // rebind is scheduled for it.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderNumBinding(com.fenvolia.train.ticket.databinding.ViewStubOrderNumBinding OrderNumBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelBinding(com.fenvolia.train.ticket.databinding.TikcetBookHotelItemBinding HotelBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelBinding(com.fenvolia.train.ticket.databinding.ViewStubCancelBinding CancelBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmBtnBinding(com.fenvolia.train.ticket.databinding.ViewStubBtnBinding ConfirmBtnBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonProblemBinding(com.fenvolia.train.ticket.databinding.IncludeOrderDetailCommonProblemBinding CommonProblemBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderDetailBinding(com.fenvolia.train.ticket.databinding.IncludeOrderDetailBinding OrderDetailBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListBinding(com.fenvolia.train.ticket.databinding.ViewStubListBinding ListBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBinding(com.fenvolia.train.ticket.databinding.IncludeOrderDetailContentBinding ContentBinding, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported during the pass sets a
        // fresh bit and causes another bind instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children execute in slot order 1 to 9, the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(listStub);
        executeBindingsOn(includeContent);
        executeBindingsOn(hotelStub);
        executeBindingsOn(orderDetailStub);
        executeBindingsOn(couponsStub);
        executeBindingsOn(orderNumStub);
        executeBindingsOn(cancelStub);
        executeBindingsOn(commonProblemStub);
        executeBindingsOn(confirmBtnStub);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupons
        flag 1 (0x2L): orderNum
        flag 2 (0x4L): hotel
        flag 3 (0x8L): cancel
        flag 4 (0x10L): confirmBtn
        flag 5 (0x20L): commonProblem
        flag 6 (0x40L): orderDetail
        flag 7 (0x80L): list
        flag 8 (0x100L): content
        flag 9 (0x200L): null
    flag mapping end*/
}
