/*
 * Concrete holder for activity_register12306_verify. A static table maps two includes and nineteen
 * id'd views to slots 1 to 21 of a 22-slot array. The public constructor has the base mapper fill
 * that array from the inflated tree, and the private one casts each slot into the parent's typed
 * fields. Dirty state is a single long: the toolbar and about includes each own a bit that is set
 * when they report a whole-binding change, and executeBindings clears the bits and runs both
 * includes. Invalidation and the lifecycle owner are pushed down to both includes.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.login12306.R;

public class ActivityRegister12306VerifyBindingImpl extends ActivityRegister12306VerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root in slot 0, the two includes in slots 1 and 2, and nineteen id'd views
        // in slots 3 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The toolbar goes to slot 1 and the about include to slot 2, both directly under the root
        // in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar", "include_about12306"},
            new int[] {1, 2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar,
                R.layout.include_about12306});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers need not follow the parent's field order. For example, etUserName12306 is
        // slot 10 but is the third constructor argument, after btRegister12306 (slot 21) and
        // etUserIDCard (slot 14).
        sViewsWithIds.put(R.id.registerTips, 3);
        sViewsWithIds.put(R.id.registerTipsInfo, 4);
        sViewsWithIds.put(R.id.layoutUserList, 5);
        sViewsWithIds.put(R.id.tvUserInfoTips, 6);
        sViewsWithIds.put(R.id.tvChooseUser, 7);
        sViewsWithIds.put(R.id.rvUserInfoList, 8);
        sViewsWithIds.put(R.id.tvUserNameTips, 9);
        sViewsWithIds.put(R.id.etUserName12306, 10);
        sViewsWithIds.put(R.id.ivCleanInputName, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.tvUserIDCardTips, 13);
        sViewsWithIds.put(R.id.etUserIDCard, 14);
        sViewsWithIds.put(R.id.ivCleanInputIDCard, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.tvUserPhoneTips, 17);
        sViewsWithIds.put(R.id.etUserPhone, 18);
        sViewsWithIds.put(R.id.ivCleanInputPhone, 19);
        sViewsWithIds.put(R.id.line3, 20);
        sViewsWithIds.put(R.id.btRegister12306, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRegister12306VerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 22 slots in one walk of the tree, and the private constructor only
        // reads the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRegister12306VerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: the toolbar is field 0 and the about include is field 1. For
        // example, bindings[14] holds etUserIDCard and is passed as etUserIDCard.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root ConstraintLayout, which is kept privately and not exposed to callers.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root once mapping has read it.
        this.rootLayout.setTag(null);
        // Links both includes to this binding, so that their rebind requests go through this
        // parent.
        setContainedBinding(this.layoutFreeBuyTicket);
        setContainedBinding(this.toolbarBinding);
        // Tags the root view with this binding, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Gives a first full pass: the flags become 0x4 and both includes are invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which is tied to no field. It only keeps mDirtyFlags non-zero
                // until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // This binding's own flag is set first and the includes are invalidated next, and then a
        // single rebind is requested for the parent.
        toolbarBinding.invalidateAll();
        layoutFreeBuyTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The parent's bits are checked first, then the about include, then the toolbar. Any
            // one of them is enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFreeBuyTicket.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner given to this binding is passed on to both includes, so their observers follow
        // the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        layoutFreeBuyTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown ids fall through and return false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 1 :
                return onAboutChange((com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(com.fenvolia.train.commonres.databinding.PublicToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-binding change counts; a specific field id returns false.
        if (fieldId == com.fenvolia.train.login12306.DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    // Sets bit 0. For example, 0x4 after invalidateAll becomes 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAboutChange(com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding AboutBinding, int fieldId) {
        // Only a whole-binding change counts; a specific field id returns false.
        if (fieldId == com.fenvolia.train.login12306.DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    // Sets bit 1. For example, 0x5 becomes 0x7 when the toolbar bit is already
                    // set.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change raised during their execution leaves
            // a bit set for the next pass.
            mDirtyFlags = 0;
        }
        // The toolbar runs before the about include; each call executes only that child's pending
        // bindings.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(layoutFreeBuyTicket);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding.allFields
        flag 1 (0x2L): layoutFreeBuyTicket.allFields
        flag 2 (0x4L): null
    flag mapping end*/
}
