/*
 * Binds the refund-details screen. mapBindings fills an 18-slot array, the typed views and five
 * included bindings go to the superclass, and the class then drives only those includes, since it
 * evaluates no expressions of its own. One mDirtyFlags long, locked on this, records pending work:
 * invalidateAll and the onChange handlers set bits, and executeBindings clears them. Invalidation,
 * pending checks, lifecycle owner and execution all fan out to the includes in a fixed order:
 * toolbar, title, address, order message, bottom button.
 */
package com.fenvolia.train.good.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.good.BR;
import com.fenvolia.train.good.R;

public class GoodActivityRefundDetailsBindingImpl extends GoodActivityRefundDetailsBinding  {

    /**
     * Slot 0 (the root) holds the toolbar, title and bottom-button includes at slots 3, 4 and 7.
     * Slot 1 holds the address include at 5, and slot 2 holds the order message at 6. The size 18
     * must equal the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id take slots 8 to 17. Slots 0 to 7 belong to the root, the two
     * containers and the five includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar", "good_detail_title", "good_detail_bottom_button"},
            new int[] {3, 4, 7},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar,
                R.layout.good_detail_title,
                R.layout.good_detail_bottom_button});
        sIncludes.setIncludes(1, 
            new String[] {"good_detail_address"},
            new int[] {5},
            new int[] {R.layout.good_detail_address});
        sIncludes.setIncludes(2, 
            new String[] {"goods_order_message"},
            new int[] {6},
            new int[] {R.layout.goods_order_message});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_request_refund_success_info, 8);
        sViewsWithIds.put(R.id.btn_request_refund_success_edit_number, 9);
        sViewsWithIds.put(R.id.btn_request_refund_success_cancel_request, 10);
        sViewsWithIds.put(R.id.tv_refund_detail_message, 11);
        sViewsWithIds.put(R.id.rv_refund_detail_image, 12);
        sViewsWithIds.put(R.id.view_refund_details_line, 13);
        sViewsWithIds.put(R.id.tv_refund_detail_reason, 14);
        sViewsWithIds.put(R.id.tv_refund_detail_price, 15);
        sViewsWithIds.put(R.id.tv_refund_detail_time, 16);
        sViewsWithIds.put(R.id.tv_refund_detail_number, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root once and fills an Object[18] by the slot numbers above, which the
     * private constructor then casts.
     */
    public GoodActivityRefundDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GoodActivityRefundDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one per include, matching the five cases in
        // onFieldChange. Arguments follow the superclass parameter order, not slot order, so
        // adding a view means changing its slot and its position together.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.fenvolia.train.good.databinding.GoodDetailBottomButtonBinding) bindings[7]
            , (com.fenvolia.train.good.databinding.GoodDetailTitleBinding) bindings[4]
            , (com.fenvolia.train.good.databinding.GoodsOrderMessageBinding) bindings[6]
            , (com.fenvolia.train.good.databinding.GoodDetailAddressBinding) bindings[5]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            );
        // Clears the tags mapBindings used to find these containers and the root below.
        this.clRefundDetailInfo.setTag(null);
        this.clRequestRefundSuccessInfo.setTag(null);
        setContainedBinding(this.commodityDetailBottomButton);
        setContainedBinding(this.commodityDetailTitle);
        setContainedBinding(this.commodityMessage);
        setContainedBinding(this.layoutCommodityDetailAddress);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Runs last because invalidateAll calls into every include, so all fields must already be
        // set. It also replaces the all-ones start value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    /**
     * Sets only the invalidateAll bit, invalidates every include, then schedules one rebind. The
     * lock keeps this write from racing the handlers that OR bits into the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        publicToolbar.invalidateAll();
        commodityDetailTitle.invalidateAll();
        layoutCommodityDetailAddress.invalidateAll();
        commodityMessage.invalidateAll();
        commodityDetailBottomButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first sign of work: an own dirty bit, then each include in turn. It
     * returns false only when all six are clean.
     */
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
        if (commodityDetailTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutCommodityDetailAddress.hasPendingBindings()) {
            return true;
        }
        if (commodityMessage.hasPendingBindings()) {
            return true;
        }
        if (commodityDetailBottomButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Ids 0 to 4 are cast to the matching include type; any other id returns false, meaning
     * nothing was marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommodityDetailTitle((com.fenvolia.train.good.databinding.GoodDetailTitleBinding) object, fieldId);
            case 1 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCommodityDetailAddress((com.fenvolia.train.good.databinding.GoodDetailAddressBinding) object, fieldId);
            case 3 :
                return onChangeCommodityDetailBottomButton((com.fenvolia.train.good.databinding.GoodDetailBottomButtonBinding) object, fieldId);
            case 4 :
                return onChangeCommodityMessage((com.fenvolia.train.good.databinding.GoodsOrderMessageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a change to the whole include, sets a bit; other field ids return false. For
     * example, flags of 0x20 after construction become 0x21 here.
     */
    private boolean onChangeCommodityDetailTitle(com.fenvolia.train.good.databinding.GoodDetailTitleBinding CommodityDetailTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCommodityDetailAddress(com.fenvolia.train.good.databinding.GoodDetailAddressBinding LayoutCommodityDetailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommodityDetailBottomButton(com.fenvolia.train.good.databinding.GoodDetailBottomButtonBinding CommodityDetailBottomButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommodityMessage(com.fenvolia.train.good.databinding.GoodsOrderMessageBinding CommodityMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the same owner, null included, to every include so their observers follow this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        commodityDetailTitle.setLifecycleOwner(lifecycleOwner);
        layoutCommodityDetailAddress.setLifecycleOwner(lifecycleOwner);
        commodityMessage.setLifecycleOwner(lifecycleOwner);
        commodityDetailBottomButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are cleared before the includes run, so a change reported during execution leaves a
     * fresh bit for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
        executeBindingsOn(commodityDetailTitle);
        executeBindingsOn(layoutCommodityDetailAddress);
        executeBindingsOn(commodityMessage);
        executeBindingsOn(commodityDetailBottomButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commodityDetailTitle
        flag 1 (0x2L): publicToolbar
        flag 2 (0x4L): layoutCommodityDetailAddress
        flag 3 (0x8L): commodityDetailBottomButton
        flag 4 (0x10L): commodityMessage
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
