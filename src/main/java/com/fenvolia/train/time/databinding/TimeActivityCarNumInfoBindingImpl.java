/*
 * Concrete binding for the car-number layout. A static table maps view ids to slots in a 26-entry
 * array, and the public constructor fills that array by walking the view tree. The private
 * constructor then casts each slot into the parent's fields and schedules a first rebind. The only
 * observed dependency is the included toolbar binding: bit 0 of mDirtyFlags marks a change
 * reported by it, and bit 1 marks a full invalidation. Each rebind clears the flags and forwards
 * to the toolbar binding, and the invalidate, pending-check and lifecycle overrides also pass
 * through to it.
 */
package com.fenvolia.train.time.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.time.R;
import com.fenvolia.train.time.BR;

public class TimeActivityCarNumInfoBindingImpl extends TimeActivityCarNumInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty-six slots: 0 is the root, 1 is clTitleL, 3 is the toolbar include, and
        // 2 plus 4 through 25 are the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include sits inside the view at slot 1 (clTitleL), and its binding is stored at slot
        // 3, inflated from the public_toolbar layout of the common resources module.
        sIncludes.setIncludes(1, 
            new String[] {"public_toolbar"},
            new int[] {3},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // Each entry pairs a view id with its slot. For example, R.id.cb_calendar maps to 12, so
        // bindings[12] is later cast to CheckBox and becomes cbCalendar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.week_title, 2);
        sViewsWithIds.put(R.id.title_group, 4);
        sViewsWithIds.put(R.id.dot_un_light, 5);
        sViewsWithIds.put(R.id.tv_stop, 6);
        sViewsWithIds.put(R.id.dot_light, 7);
        sViewsWithIds.put(R.id.tv_rain, 8);
        sViewsWithIds.put(R.id.tv_last_month, 9);
        sViewsWithIds.put(R.id.tv_title_month, 10);
        sViewsWithIds.put(R.id.tv_next_month, 11);
        sViewsWithIds.put(R.id.cb_calendar, 12);
        sViewsWithIds.put(R.id.month_group, 13);
        sViewsWithIds.put(R.id.week_line, 14);
        sViewsWithIds.put(R.id.day_list, 15);
        sViewsWithIds.put(R.id.excel_title_bac, 16);
        sViewsWithIds.put(R.id.table, 17);
        sViewsWithIds.put(R.id.mShadowLayout, 18);
        sViewsWithIds.put(R.id.tv_carriage_num, 19);
        sViewsWithIds.put(R.id.line_h, 20);
        sViewsWithIds.put(R.id.tv_train_path_table, 21);
        sViewsWithIds.put(R.id.tv_get_ticket, 22);
        sViewsWithIds.put(R.id.tv_add_path, 23);
        sViewsWithIds.put(R.id.v_line_1, 24);
        sViewsWithIds.put(R.id.v_line_2, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimeActivityCarNumInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first and fills the array that the private constructor reads; passing
        // 26 must match the slot count in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TimeActivityCarNumInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving slot 0 for the toolbar binding handled in
        // onFieldChange. Each cast index must match sViewsWithIds or sIncludes.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.haibin.calendarview.CalendarView) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (com.lihang.ShadowLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[3]
            , (com.bin.david.form.core.SmartTable) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[2]
            );
        // clTitleL and the root are found through tags rather than ids during mapping, so those
        // tags are cleared once the views are captured.
        this.clTitleL.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as a child, so its change notifications come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.publicToolbar);
        // Stores this binding on the root view so a later bind on the same view can reuse it.
        setRootTag(root);
        // Sets the invalidation bit so the first executeBindings runs. This replaces the all-ones
        // value from the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any pending toolbar bit because a full
                // rebind covers it.
                mDirtyFlags = 0x2L;
        }
        publicToolbar.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked under the lock first; after that, pending work
            // in the toolbar binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports any variable id as accepted.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other id falls through to false, which
                // means no rebind is requested.
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Only a BR.ALL notification from the toolbar sets bit 0. A change to any specific
        // property returns false and is ignored here.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work starts, so changes that arrive during the pass set
            // fresh bits for the next rebind.
            mDirtyFlags = 0;
        }
        // The pass has no expressions of its own. Its only work is running the toolbar binding's
        // pending bindings.
        executeBindingsOn(publicToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
