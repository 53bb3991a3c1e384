/*
 * Concrete binding for the login screen: it maps the inflated view tree into 17 slots, passes them
 * to the abstract parent, and tracks rebinding work in a dirty-flag word. The layout declares no
 * variables, so the only binding work is forwarding to three includes: the toolbar, the
 * used-account list and layoutFreeBuyTicket. Changes those includes report reach onFieldChange and
 * set one bit each. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * repeat their work on all three includes. Two of the includes sit inside an inner container
 * rather than directly under the root.
 */
package com.fenvolia.train.login12306.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolia.train.login12306.R;
import com.fenvolia.train.login12306.DataBindingIds;

public class Login12306ActivityBindingImpl extends Login12306ActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot plan: 0 is the root, 1 is the inner container layoutOut, 2 to 4 are the includes,
        // and 5 to 16 are the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The toolbar is included directly under the root, which is slot 0, and lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // The list and about includes are children of slot 1, layoutOut, and land in slots 3 and
        // 4. Names, slots and layouts are matched by array position.
        sIncludes.setIncludes(1, 
            new String[] {"include_12306_account_used_list", "include_about12306"},
            new int[] {3, 4},
            new int[] {R.layout.include_12306_account_used_list,
                R.layout.include_about12306});
        // Each id maps to a fixed slot, and these numbers must agree with the indexes the private
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tips_12306, 5);
        sViewsWithIds.put(R.id.tips_login, 6);
        sViewsWithIds.put(R.id.etUserName12306, 7);
        sViewsWithIds.put(R.id.ivCleanInput, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.etPassWord, 10);
        sViewsWithIds.put(R.id.cbIsShow, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tv12306Tips, 13);
        sViewsWithIds.put(R.id.btLogin12306, 14);
        sViewsWithIds.put(R.id.tvRegister12306, 15);
        sViewsWithIds.put(R.id.tvForgetPassword, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Login12306ActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array from the root using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private Login12306ActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the three observed includes. Slot 15 feeds
        // tvRegister12306 and slot 16 feeds tvForgetPassword, the reverse of their order in the
        // parameter list, which matches the id table above.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (com.fenvolia.train.login12306.databinding.Include12306AccountUsedListBinding) bindings[3]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        setContainedBinding(this.layoutFreeBuyTicket);
        // layoutOut is both a plain view handle and the parent of two includes. Like the root, its
        // tag is set to null once it has been mapped.
        this.layoutOut.setTag(null);
        setContainedBinding(this.llNumberOf12306UsedLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.publicToolbar);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the self bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x8 is the self bit, because bits 0x1 to 0x4 belong to the three includes.
                mDirtyFlags = 0x8L;
        }
        publicToolbar.invalidateAll();
        llNumberOf12306UsedLayout.invalidateAll();
        layoutFreeBuyTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first sign of pending work, checking its own flags first and then the
        // toolbar, list and about include in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicToolbar.hasPendingBindings()) {
            return true;
        }
        if (llNumberOf12306UsedLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutFreeBuyTicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any variableId is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three includes get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        llNumberOf12306UsedLayout.setLifecycleOwner(lifecycleOwner);
        layoutFreeBuyTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the list, 1 the toolbar and 2 layoutFreeBuyTicket, matching the flag mapping below.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlNumberOf12306UsedLayout((com.fenvolia.train.login12306.databinding.Include12306AccountUsedListBinding) object, fieldId);
            case 1 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutFreeBuyTicket((com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNumberOf12306UsedLayout(com.fenvolia.train.login12306.databinding.Include12306AccountUsedListBinding LlNumberOf12306UsedLayout, int fieldId) {
        if (fieldId == DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        if (fieldId == DataBindingIds.ALL_FIELD_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFreeBuyTicket(com.fenvolia.train.login12306.databinding.IncludeAbout12306Binding LayoutFreeBuyTicket, int fieldId) {
        // Only the whole-binding field id sets bit 0x4. Other ids leave the flags unchanged and
        // return false.
        if (fieldId == DataBindingIds.ALL_FIELD_ID) {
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
            // Clearing the flags before the includes run means a bit set during their run stays
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The includes execute in the same order hasPendingBindings checks them.
        androidx.databinding.ViewDataBinding.executeBindingsOn(publicToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(llNumberOf12306UsedLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutFreeBuyTicket);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNumberOf12306UsedLayout
        flag 1 (0x2L): publicToolbar
        flag 2 (0x4L): layoutFreeBuyTicket
        flag 3 (0x8L): null
    flag mapping end*/
}
