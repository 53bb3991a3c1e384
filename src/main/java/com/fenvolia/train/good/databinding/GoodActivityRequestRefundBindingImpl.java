/*
 * Binds the request-refund screen. mapBindings fills a 12-slot array and the typed views go to the
 * superclass; the class then drives only its two includes, toolbar and order message, since it has
 * no expressions of its own. mDirtyFlags, locked on this, holds one bit per include plus one for
 * invalidateAll. Each lifecycle call is forwarded to both includes, toolbar first.
 */
package com.fenvolia.train.good.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.good.BR;
import com.fenvolia.train.good.R;

public class GoodActivityRequestRefundBindingImpl extends GoodActivityRequestRefundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) hosts the toolbar include at slot 2, and slot 1, the inner container,
        // hosts the order message at slot 3. The size 12 must equal the count given to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"goods_order_message"},
            new int[] {3},
            new int[] {R.layout.goods_order_message});
        // Views that carry only an id take slots 4 to 11, after the root, the container and the
        // two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_request_refund_reason, 4);
        sViewsWithIds.put(R.id.tv_request_refund_reason, 5);
        sViewsWithIds.put(R.id.cl_request_refund_price_description, 6);
        sViewsWithIds.put(R.id.tv_request_refund_amount, 7);
        sViewsWithIds.put(R.id.et_request_refund_description, 8);
        sViewsWithIds.put(R.id.cl_request_refund_select_image, 9);
        sViewsWithIds.put(R.id.rv_request_refund_select_image, 10);
        sViewsWithIds.put(R.id.btn_request_refund_submit_form, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public GoodActivityRequestRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GoodActivityRequestRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per include, matching onFieldChange cases 0 and 1.
        // Arguments follow superclass parameter order, so slot 11, the submit button, comes first.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.fenvolia.train.good.databinding.GoodsOrderMessageBinding) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.commodityMessage);
        // The root and the inner container come from slots 0 and 1 and are held privately, with
        // their binding tags cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        setContainedBinding(this.publicToolbar);
        // Attaches this binding to root so it can later be retrieved from the view.
        setRootTag(root);
        // Runs last since invalidateAll touches both includes; it lowers mDirtyFlags from all ones
        // to 0x4.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, invalidates both includes, and schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        publicToolbar.invalidateAll();
        commodityMessage.invalidateAll();
        requestRebind();
    }

    /**
     * True if any own bit is set; otherwise true if either include has pending work.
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
        if (commodityMessage.hasPendingBindings()) {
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
     * Local field 0 is the toolbar and 1 the order message; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 1 :
                return onChangeCommodityMessage((com.fenvolia.train.good.databinding.GoodsOrderMessageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks a bit. For example, 0x4 becomes 0x5 for the
     * toolbar, or 0x6 through the handler below for the order message. Other field ids return
     * false.
     */
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommodityMessage(com.fenvolia.train.good.databinding.GoodsOrderMessageBinding CommodityMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both includes after the superclass has stored it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        commodityMessage.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are cleared first, so a change raised while the includes execute keeps a bit set for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbar);
        executeBindingsOn(commodityMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): commodityMessage
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
