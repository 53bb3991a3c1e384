/*
 * Wires the train-detail layout into the fields of TicketActivityTrainDetailBinding and keeps
 * three included bindings (toolbar, student block, details header) in step with it. The public
 * constructor runs mapBindings over the root into a 20-slot array, using sIncludes and
 * sViewsWithIds to decide which slot each view or include fills. It then passes those slots to the
 * superclass constructor by position. mDirtyFlags records pending work: 0x1, 0x2 and 0x4 each mark
 * a whole-object change in one include, and 0x8 marks a full invalidation. executeBindings clears
 * the flags and then flushes each include in turn, since this layout binds no expressions of its
 * own.
 */
package com.fenvolia.train.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolia.train.ticket.BR;

public class TicketActivityTrainDetailBindingImpl extends TicketActivityTrainDetailBinding {

    /**
     * Slot 1 (clBg) hosts the public_toolbar include, whose binding lands in slot 3. Slot 2
     * (mboundView2) hosts include_student and ticket_details_header in slots 4 and 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 6 through 19 so mapBindings can place views that have an id
     * but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The layout's root at slot 0, kept only so its layout tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Starts with every bit set, so pending bindings are reported until the constructor's
     * invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;
    static {
        // The 20 here must equal the slot count passed to mapBindings; both cover slots 0 through
        // 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"public_toolbar"},
            new int[] {3},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"include_student", "ticket_details_header"},
            new int[] {4, 5},
            new int[] {com.fenvolia.train.ticket.R.layout.include_student,
                com.fenvolia.train.ticket.R.layout.ticket_details_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_start_month, 6);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_usedTime, 7);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_end_month, 8);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_start_hours, 9);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_time_table, 10);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_end_hours, 11);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_start_station, 12);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_train_number, 13);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.tv_end_station, 14);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ticketSelectedView, 15);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.head_bg, 16);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.ll_content, 17);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.mShadowLayout, 18);
        sViewsWithIds.put(com.fenvolia.train.ticket.R.id.detail_recyclerView, 19);
    }

    public TicketActivityTrainDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the filled array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TicketActivityTrainDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three cases in onFieldChange. Each cast index must agree with the slot
        // assigned in sIncludes or sViewsWithIds; for example, tvEndHours reads slot 11 because
        // tv_end_hours maps to 11. A mismatched index throws ClassCastException at construction.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.fenvolia.train.ticket.databinding.IncludeStudentBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.lihang.ShadowLayout) bindings[18]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[3]
            , (com.fenvolia.train.ticket.databinding.TicketDetailsHeaderBinding) bindings[5]
            , (com.fenvolia.train.commonres.widget.view.TicketSelectedView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to recognise the bound view, so the view no longer
        // carries it.
        this.clBg.setTag(null);
        // Makes this binding the container of the include, so a rebind request from the include is
        // routed through this binding.
        setContainedBinding(this.clStudentTicket);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.publicToolbar);
        setContainedBinding(this.ticketDetailsHeader);
        // Tags the root with this binding so a later bind on the same root finds this instance.
        setRootTag(root);
        // Schedules the first binding pass, which also flushes the three includes.
        invalidateAll();
    }

    /**
     * Invalidates the includes before calling requestRebind, so the scheduled pass finds them
     * dirty and runs their bindings too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        publicToolbar.invalidateAll();
        clStudentTicket.invalidateAll();
        ticketDetailsHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flags under the lock, then asks each include outside it; any single pending
     * source yields true.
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
        if (clStudentTicket.hasPendingBindings()) {
            return true;
        }
        if (ticketDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * Forwards the owner to each include so that all of them observe against the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        clStudentTicket.setLifecycleOwner(lifecycleOwner);
        ticketDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Case 0 sets 0x1 for clStudentTicket, case 1 sets 0x2 for the toolbar, and case 2 sets 0x4
     * for the header. Any other id returns false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClStudentTicket((com.fenvolia.train.ticket.databinding.IncludeStudentBinding) object, fieldId);
            case 1 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 2 :
                return onChangeTicketDetailsHeader((com.fenvolia.train.ticket.databinding.TicketDetailsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClStudentTicket(com.fenvolia.train.ticket.databinding.IncludeStudentBinding ClStudentTicket, int fieldId) {
        // Only BR._all, meaning the whole include changed, marks this binding dirty; a change to
        // one property of the include returns false.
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
    private boolean onChangeTicketDetailsHeader(com.fenvolia.train.ticket.databinding.TicketDetailsHeaderBinding TicketDetailsHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before the work, so a change that arrives during the pass sets them again
     * and leads to another pass. The includes then run in the order toolbar, student block,
     * header.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(publicToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(clStudentTicket);
        androidx.databinding.ViewDataBinding.executeBindingsOn(ticketDetailsHeader);
    }
}
