/*
 * Connects the order-detail layout to its binding. Static tables place four included layouts in
 * slots 4 to 7 and ten id'd views in slots 8 to 17 of an 18-slot array, which the constructor
 * fills through mapBindings and passes to the base class. The instance observes its four included
 * bindings as fields 0 to 3. Change callbacks and invalidateAll set bits in one shared long;
 * executeBindings clears it and forwards the pass to the children, and bit 4 (0x10) marks
 * invalidate all.
 */
package com.fenvolia.train.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.ticket.BR;

public class TicketActivityOrderDetailBindingImpl extends TicketActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 matches the array size: slot 0 is the root, 1 to 3 are tagged containers, 4 to 7 are
        // includes and 8 to 17 are id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The toolbar include sits in the header container at slot 1 and is stored at slot 4; its
        // layout id resolves through the commonres R imported above.
        sIncludes.setIncludes(1, 
            new String[] {"public_toolbar"},
            new int[] {4},
            new int[] {R.layout.public_toolbar});
        // Slot 2, the NestedScrollView, wraps the content include stored at slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"inflater_order_detail_content"},
            new int[] {5},
            new int[] {com.fenvolia.train.ticket.R.layout.inflater_order_detail_content});
        // The bottom LinearLayout at slot 3 holds two includes: include_bottom_to_pay at slot 6
        // and ticket_order_share at slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"include_bottom_to_pay", "ticket_order_share"},
            new int[] {6, 7},
            new int[] {com.fenvolia.train.ticket.R.layout.include_bottom_to_pay, com.fenvolia.train.ticket.R.layout.ticket_order_share});
        // These views are found by id during mapBindings, and each gets the fixed slot the
        // constructor casts; for example, lottie_view in slot 8 becomes lottieView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.lottie_view, 8);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tvStatus, 9);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_desc, 10);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_ticketNum, 11);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_tip, 12);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.refund_fail_shad, 13);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.refund_fail, 14);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_tips_shad, 15);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_tips, 16);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.image, 17);
    }

    public TicketActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 18-slot array using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TicketActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one observed field per include. Arguments follow the base
        // constructor's parameter order, not slot order: slot 0, the root, is passed as
        // ticketOrderDetail near the end.
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (com.fenvolia.train.ticket.databinding.InflaterOrderDetailContentBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.lihang.ShadowLayout) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.lihang.ShadowLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.fenvolia.train.ticket.databinding.TicketOrderShareBinding) bindings[7]
            , (com.fenvolia.train.ticket.databinding.IncludeBottomToPayBinding) bindings[6]
            );
        // The four tagged views (slots 0 to 3) have their tags cleared once found; the includes
        // are registered with setContainedBinding instead.
        this.scrollView.setTag(null);
        this.clHeader.setTag(null);
        setContainedBinding(this.includeContent);
        this.llBottomShare.setTag(null);
        setContainedBinding(this.publicToolbar);
        this.ticketOrderDetail.setTag(null);
        setContainedBinding(this.vsbReturnOrShare);
        setContainedBinding(this.vsbToPay);
        // The binding is stored on the root so DataBindingUtil can find it later, and the first
        // pass is then marked as a full rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone replaces any pending child bits; each include is then invalidated
                // directly and a rebind is scheduled.
                mDirtyFlags = 0x10L;
        }
        publicToolbar.invalidateAll();
        includeContent.invalidateAll();
        vsbToPay.invalidateAll();
        vsbReturnOrShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own bits are set or any of the four includes has pending
        // work, stopping at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeContent.hasPendingBindings()) {
            return true;
        }
        if (vsbToPay.hasPendingBindings()) {
            return true;
        }
        if (vsbReturnOrShare.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to all four includes after setting it here.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        includeContent.setLifecycleOwner(lifecycleOwner);
        vsbToPay.setLifecycleOwner(lifecycleOwner);
        vsbReturnOrShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 2 and 3 map to vsbReturnOrShare and vsbToPay, the reverse of the order in
        // which invalidateAll and executeBindings visit them, so bit values must be read from this
        // switch. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeContent((com.fenvolia.train.ticket.databinding.InflaterOrderDetailContentBinding) object, fieldId);
            case 2 :
                return onChangeVsbReturnOrShare((com.fenvolia.train.ticket.databinding.TicketOrderShareBinding) object, fieldId);
            case 3 :
                return onChangeVsbToPay((com.fenvolia.train.ticket.databinding.IncludeBottomToPayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only BR.ALL marks a child dirty. For example, the toolbar (0x1) and vsbToPay (0x8) both
        // changing leaves 0x9 until the next pass; other field ids return false.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeContent(com.fenvolia.train.ticket.databinding.InflaterOrderDetailContentBinding IncludeContent, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVsbReturnOrShare(com.fenvolia.train.ticket.databinding.TicketOrderShareBinding VsbReturnOrShare, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVsbToPay(com.fenvolia.train.ticket.databinding.IncludeBottomToPayBinding VsbToPay, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags before the children run lets a change during the pass set a new bit
        // for the following pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions belong to this layout itself, so the pass only runs each include's
        // pending bindings.
        executeBindingsOn(publicToolbar);
        executeBindingsOn(includeContent);
        executeBindingsOn(vsbToPay);
        executeBindingsOn(vsbReturnOrShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): includeContent
        flag 2 (0x4L): vsbReturnOrShare
        flag 3 (0x8L): vsbToPay
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
