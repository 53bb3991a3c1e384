/*
 * Connects an already inflated information-screen layout to its binding and keeps eight included
 * child bindings in step with it. Two static tables, built once, say which slots hold included
 * layouts and which hold plain views found by id. The constructor walks the view tree into a
 * 42-slot array and hands those slots to the base class. One long of dirty bits is shared by the
 * change callbacks, invalidateAll, hasPendingBindings and executeBindings: the callbacks and
 * invalidateAll set bits, and executeBindings clears them and forwards the pass to every child.
 * Bits 0 to 7 follow the local field ids used by onFieldChange, and bit 8 means invalidate all.
 */
package com.fenvolia.train.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.commonres.R;
import com.fenvolia.train.ticket.BR;

/**
 * Declares no binding variables of its own; its work is keeping the included child bindings
 * registered, observed and rebound together with it.
 */
public class TicketActivityInformationBindingImpl extends TicketActivityInformationBinding  {

    /**
     * Lists of included layouts keyed by the slot of the view that contains them; shared by all
     * instances and read only by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that need a field but carry no binding expression to their fixed
     * slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 42 matches the array passed to mapBindings: slots 0 to 6 are tagged views, 7 to
        // 14 are included layouts and 15 to 41 are the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Slot 1, the header ConstraintLayout, holds two includes: public_toolbar goes to slot 7
        // and public_cash_back_item_no to slot 8. Both layout ids come from the commonres R
        // imported above, while ticket-module layouts are written fully qualified.
        sIncludes.setIncludes(1, 
            new String[] {"public_toolbar", "public_cash_back_item_no"},
            new int[] {7, 8},
            new int[] {R.layout.public_toolbar, R.layout.public_cash_back_item_no});
        // Slot 2, the ShadowLayout that becomes slCl12306Content, contains the
        // ticket_include_12306_login include, stored at slot 9.
        sIncludes.setIncludes(2, 
            new String[] {"ticket_include_12306_login"},
            new int[] {9},
            new int[] {com.fenvolia.train.ticket.R.layout.ticket_include_12306_login});
        // Slot 3 is the ConstraintLayout kept only as mboundView3; its view_stub_coupons include
        // is stored at slot 14.
        sIncludes.setIncludes(3, 
            new String[] {"view_stub_coupons"},
            new int[] {14},
            new int[] {com.fenvolia.train.ticket.R.layout.view_stub_coupons});
        // The passenger LinearLayout at slot 4 holds header and footer includes at slots 10 and
        // 11; these layouts also resolve through the commonres R.
        sIncludes.setIncludes(4, 
            new String[] {"ticket_passenger_header", "ticket_passenger_footer"},
            new int[] {10, 11},
            new int[] {R.layout.ticket_passenger_header, R.layout.ticket_passenger_footer});
        // Slot 5 (llBunk) and slot 6 (llNight) each wrap one include, stored at slots 12 and 13
        // respectively.
        sIncludes.setIncludes(5, 
            new String[] {"ticket_item_bunk"},
            new int[] {12},
            new int[] {com.fenvolia.train.ticket.R.layout.ticket_item_bunk});
        sIncludes.setIncludes(6, 
            new String[] {"ticket_night"},
            new int[] {13},
            new int[] {com.fenvolia.train.ticket.R.layout.ticket_night});
        // These views are looked up by id rather than by tag during mapBindings. Each gets one
        // fixed slot from 15 to 41, which the constructor then casts to its field type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_start_month, 15);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_useTime, 16);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_end_month, 17);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_start_hours, 18);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_time_table, 19);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_end_hours, 20);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_start_station, 21);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_train_number, 22);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_end_station, 23);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.line, 24);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_seat_price, 25);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.guide_line, 26);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.scrollView, 27);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.mShadowLayout, 28);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.rv_passenger_list, 29);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.rl_service, 30);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_input, 31);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.et_input_phone, 32);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_online_choose_seat, 33);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_seat_choose_num, 34);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.rv_choose_seat, 35);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_first, 36);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_protocol, 37);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_bottom, 38);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_total_price, 39);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_charge_details, 40);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.btn_buy, 41);
    }
    /**
     * The root (slot 0) and the coupon container (slot 3) are not passed to the base constructor,
     * so they are held here so their tags can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView3;

    /**
     * mapBindings fills a 42-slot array from the root view using the two static tables, and the
     * private constructor then unpacks that array.
     */
    public TicketActivityInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private TicketActivityInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed as local field count reserves one observed field per included binding,
        // matching cases 0 to 7 in onFieldChange. The casts are positional and must follow the
        // base constructor's parameter order; a slot whose view type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[41]
            , (com.fenvolia.train.commonres.databinding.PublicCashBackItemNoBinding) bindings[8]
            , (com.fenvolia.train.ticket.databinding.TicketInclude12306LoginBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[32]
            , (android.view.View) bindings[26]
            , (com.fenvolia.train.ticket.databinding.ViewStubCouponsBinding) bindings[14]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.lihang.ShadowLayout) bindings[5]
            , (com.lihang.ShadowLayout) bindings[31]
            , (com.lihang.ShadowLayout) bindings[6]
            , (com.lihang.ShadowLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding) bindings[11]
            , (com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding) bindings[10]
            , (com.lihang.ShadowLayout) bindings[28]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.fenvolia.train.ticket.databinding.TicketItemBunkBinding) bindings[12]
            , (com.fenvolia.train.ticket.databinding.TicketNightBinding) bindings[13]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            );
        // Each included binding is registered with setContainedBinding so this binding becomes its
        // container. The tagged views from slots 0 to 6 instead have their tags cleared, because
        // mapBindings needed those tags only to find them.
        setContainedBinding(this.cashView);
        setContainedBinding(this.cl12306Content);
        this.clHeader.setTag(null);
        setContainedBinding(this.includeCoupons);
        this.llBunk.setTag(null);
        this.llNight.setTag(null);
        this.llPassenger.setTag(null);
        setContainedBinding(this.llPassengerFooter);
        setContainedBinding(this.llPassengerHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.publicToolbar);
        this.slCl12306Content.setTag(null);
        setContainedBinding(this.ticketItemBunk);
        setContainedBinding(this.ticketNight);
        // Stores this binding on the root view, so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first pass runs every child's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR: any single child bits are dropped because 0x100
                // already stands for everything. It takes the same lock as the change callbacks
                // and executeBindings.
                mDirtyFlags = 0x100L;
        }
        // Each child is invalidated directly, so a full rebind reaches the includes; this
        // binding's own executeBindings only forwards to them.
        publicToolbar.invalidateAll();
        cashView.invalidateAll();
        cl12306Content.invalidateAll();
        llPassengerHeader.invalidateAll();
        llPassengerFooter.invalidateAll();
        ticketItemBunk.invalidateAll();
        ticketNight.invalidateAll();
        includeCoupons.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each child in turn and
        // stops at the first one with work. It returns false only when this binding and all eight
        // children are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        if (cashView.hasPendingBindings()) {
            return true;
        }
        if (cl12306Content.hasPendingBindings()) {
            return true;
        }
        if (llPassengerHeader.hasPendingBindings()) {
            return true;
        }
        if (llPassengerFooter.hasPendingBindings()) {
            return true;
        }
        if (ticketItemBunk.hasPendingBindings()) {
            return true;
        }
        if (ticketNight.hasPendingBindings()) {
            return true;
        }
        if (includeCoupons.hasPendingBindings()) {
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
        // Sets the owner here, then hands the same owner to all eight includes so their LiveData
        // is observed under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        cashView.setLifecycleOwner(lifecycleOwner);
        cl12306Content.setLifecycleOwner(lifecycleOwner);
        llPassengerHeader.setLifecycleOwner(lifecycleOwner);
        llPassengerFooter.setLifecycleOwner(lifecycleOwner);
        ticketItemBunk.setLifecycleOwner(lifecycleOwner);
        ticketNight.setLifecycleOwner(lifecycleOwner);
        includeCoupons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLlPassengerHeader((com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding) object, fieldId);
            case 2 :
                return onChangeTicketItemBunk((com.fenvolia.train.ticket.databinding.TicketItemBunkBinding) object, fieldId);
            case 3 :
                return onChangeCashView((com.fenvolia.train.commonres.databinding.PublicCashBackItemNoBinding) object, fieldId);
            case 4 :
                return onChangeIncludeCoupons((com.fenvolia.train.ticket.databinding.ViewStubCouponsBinding) object, fieldId);
            case 5 :
                return onChangeCl12306Content((com.fenvolia.train.ticket.databinding.TicketInclude12306LoginBinding) object, fieldId);
            case 6 :
                return onChangeLlPassengerFooter((com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding) object, fieldId);
            case 7 :
                return onChangeTicketNight((com.fenvolia.train.ticket.databinding.TicketNightBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method reacts only to BR.ALL, a whole-binding change, by OR-ing in that
     * child's bit. For example, BR.ALL from ticketItemBunk (field 2) sets 0x4 and returns true, so
     * a rebind is requested; any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlPassengerHeader(com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding LlPassengerHeader, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketItemBunk(com.fenvolia.train.ticket.databinding.TicketItemBunkBinding TicketItemBunk, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCashView(com.fenvolia.train.commonres.databinding.PublicCashBackItemNoBinding CashView, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCoupons(com.fenvolia.train.ticket.databinding.ViewStubCouponsBinding IncludeCoupons, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCl12306Content(com.fenvolia.train.ticket.databinding.TicketInclude12306LoginBinding Cl12306Content, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlPassengerFooter(com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding LlPassengerFooter, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is the highest child bit; 0x100 above it is reserved for invalidateAll.
     */
    private boolean onChangeTicketNight(com.fenvolia.train.ticket.databinding.TicketNightBinding TicketNight, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported during the pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the pass only runs pending bindings in each
        // include. The visiting order here is not the order of their local field ids.
        executeBindingsOn(publicToolbar);
        executeBindingsOn(cashView);
        executeBindingsOn(cl12306Content);
        executeBindingsOn(llPassengerHeader);
        executeBindingsOn(llPassengerFooter);
        executeBindingsOn(ticketItemBunk);
        executeBindingsOn(ticketNight);
        executeBindingsOn(includeCoupons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): llPassengerHeader
        flag 2 (0x4L): ticketItemBunk
        flag 3 (0x8L): cashView
        flag 4 (0x10L): includeCoupons
        flag 5 (0x20L): cl12306Content
        flag 6 (0x40L): llPassengerFooter
        flag 7 (0x80L): ticketNight
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
