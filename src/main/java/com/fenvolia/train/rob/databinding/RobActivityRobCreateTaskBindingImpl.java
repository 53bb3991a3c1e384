/*
 * Concrete binding for the create-task layout. It finds each view once through mapBindings, passes
 * them to the superclass constructor, and from then on only relays change tracking to its three
 * nested bindings: toolbar, passenger header and passenger footer. Two static tables drive the
 * lookup: sIncludes says which slots hold nested layouts, and sViewsWithIds gives each view id its
 * slot in a 35-entry array. mDirtyFlags keeps one bit per nested binding plus a bit for a full
 * invalidation. The onChange methods set bits, invalidateAll overwrites them, and executeBindings
 * clears them and forwards to the children; no view of this layout is written directly.
 */
package com.fenvolia.train.rob.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.rob.R;
import com.fenvolia.train.rob.BrIds;

public class RobActivityRobCreateTaskBindingImpl extends RobActivityRobCreateTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the slot count: 0 is the root, 1 the passenger container, 2 to 4 the included
        // layouts and 5 to 34 the views with ids below. It must equal the 35 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Slot 0, the root ConstraintLayout, includes public_toolbar, and its binding goes into
        // slot 2, which is why the constructor reads the toolbar from bindings[2].
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Slot 1, the passenger LinearLayout, includes the header and footer in slots 3 and 4,
        // matching bindings[3] and bindings[4] in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"ticket_passenger_header", "ticket_passenger_footer"},
            new int[] {3, 4},
            new int[] {com.fenvolia.train.commonres.R.layout.ticket_passenger_header,
                com.fenvolia.train.commonres.R.layout.ticket_passenger_footer});
        // Each put maps a view id to its slot. For example, R.id.banner_rob_cash maps to 16, so
        // the constructor casts bindings[16] to Banner; a view with an id missing from this table
        // and not in slots 0 to 4 is not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_create_task_start_label, 5);
        sViewsWithIds.put(R.id.tv_create_task_end_label, 6);
        sViewsWithIds.put(R.id.motion_rob_create_task_train, 7);
        sViewsWithIds.put(R.id.tv_rob_create_task_start_train, 8);
        sViewsWithIds.put(R.id.tv_rob_create_task_end_train, 9);
        sViewsWithIds.put(R.id.iv_create_task_train_change, 10);
        sViewsWithIds.put(R.id.cl_create_task_bottom, 11);
        sViewsWithIds.put(R.id.tv_create_task_rate_label, 12);
        sViewsWithIds.put(R.id.tv_create_task_rate, 13);
        sViewsWithIds.put(R.id.ll_create_task_bottom_submit, 14);
        sViewsWithIds.put(R.id.tv_create_task_service, 15);
        sViewsWithIds.put(R.id.banner_rob_cash, 16);
        sViewsWithIds.put(R.id.tv_create_task_message, 17);
        sViewsWithIds.put(R.id.tv_create_task_date_label, 18);
        sViewsWithIds.put(R.id.tv_create_task_date_sel_label, 19);
        sViewsWithIds.put(R.id.tv_create_task_date_sel, 20);
        sViewsWithIds.put(R.id.tv_create_task_train_label, 21);
        sViewsWithIds.put(R.id.tv_create_task_train_sel_label, 22);
        sViewsWithIds.put(R.id.tv_create_task_train_sel, 23);
        sViewsWithIds.put(R.id.tv_create_task_seat_label, 24);
        sViewsWithIds.put(R.id.tv_create_task_seat_sel_label, 25);
        sViewsWithIds.put(R.id.tv_create_task_seat_sel, 26);
        sViewsWithIds.put(R.id.rv_create_task_add_passenger_list, 27);
        sViewsWithIds.put(R.id.ll_create_task_phone, 28);
        sViewsWithIds.put(R.id.et_create_task_phone, 29);
        sViewsWithIds.put(R.id.rg_create_task_limit, 30);
        sViewsWithIds.put(R.id.rb_create_task_one, 31);
        sViewsWithIds.put(R.id.rb_create_task_two, 32);
        sViewsWithIds.put(R.id.rb_create_task_three, 33);
        sViewsWithIds.put(R.id.tv_create_task_interests, 34);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     * Bits: 0x1 toolbar, 0x2 header, 0x4 footer, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RobActivityRobCreateTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 35-slot array described by the
        // static tables; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private RobActivityRobCreateTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields match ids 0, 1 and 2 in onFieldChange. Slot numbers look shuffled
        // because the arguments follow the superclass parameter order: bindings[16], the banner,
        // comes first because bannerRobCash is the first parameter.
        super(bindingComponent, root, 3
            , (com.youth.banner.Banner) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding) bindings[4]
            , (com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding) bindings[3]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slots 0 and 1 have no entry in sViewsWithIds; their tags are reset to null once the
        // views are captured.
        this.passengerLayout.setTag(null);
        // Ties each included binding to this one; all three are registered before invalidateAll,
        // so the first rebind reaches them.
        setContainedBinding(this.passengerFooterBinding);
        setContainedBinding(this.passengerHeaderBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbarBinding);
        // Marks root with this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs last so that the full-invalidation bit and the children's invalidation cover
        // everything set up above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        publicToolbarBinding.invalidateAll();
        passengerHeaderBinding.invalidateAll();
        passengerFooterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in order. For example, with mDirtyFlags at 0
        // but the footer still dirty, it returns true at the third child check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (passengerHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (passengerFooterBinding.hasPendingBindings()) {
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
        // The superclass gets the owner first, then each nested binding, so all three included
        // layouts observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbarBinding.setLifecycleOwner(lifecycleOwner);
        passengerHeaderBinding.setLifecycleOwner(lifecycleOwner);
        passengerFooterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot: 0 toolbar, 1 header, 2 footer. Any other id returns
        // false, meaning nothing needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 1 :
                return onChangePassengerHeader((com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding) object, fieldId);
            case 2 :
                return onChangePassengerFooter((com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only the BrIds.all id sets the toolbar bit 0x1; any other fieldId is ignored and returns
        // false.
        if (fieldId == BrIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassengerHeader(com.fenvolia.train.commonres.databinding.TicketPassengerHeaderBinding LlPassengerHeader, int fieldId) {
        // The header uses bit 0x2; if the toolbar bit is already set, the flags become 0x3.
        if (fieldId == BrIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassengerFooter(com.fenvolia.train.commonres.databinding.TicketPassengerFooterBinding LlPassengerFooter, int fieldId) {
        // The footer uses bit 0x4; all three change bits together give 0x7, which is distinct from
        // the 0x8 that invalidateAll sets.
        if (fieldId == BrIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicToolbarBinding);
        executeBindingsOn(passengerHeaderBinding);
        executeBindingsOn(passengerFooterBinding);
    }
}
