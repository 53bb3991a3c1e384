/*
 * Binds the post-comments layout. mapBindings splits the inflated tree into 15 slots: two included
 * layouts (toolbar and commodity message), and the rest plain views and layouts. The constructor
 * hands these to the superclass fields. With no variables of its own, this binding only keeps its
 * two includes in step, forwarding invalidation, pending checks, the lifecycle owner and execution
 * to both. mDirtyFlags uses bit 0 for a toolbar change, bit 1 for a commodity-message change and
 * bit 2 for a full invalidation. executeBindings clears it and then runs each include's pending
 * bindings.
 */
package com.fenvolia.train.good.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.good.R;
import com.fenvolia.train.good.BR;

public class GoodActivityPostCommentsBindingImpl extends GoodActivityPostCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 the inner ConstraintLayout, 2 the toolbar, 3 the
        // commodity message, and 4–14 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The toolbar include is tagged directly under the root, slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"public_toolbar"},
            new int[] {2},
            new int[] {com.fenvolia.train.commonres.R.layout.public_toolbar});
        // The commodity-message include sits inside the inner layout in slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"goods_order_message"},
            new int[] {3},
            new int[] {com.fenvolia.train.good.R.layout.goods_order_message});
        // Eleven id-only views take slots 4 to 14. For example, checkBox is slot 14, which is why
        // it is the first cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_post_comments, 4);
        sViewsWithIds.put(R.id.view_marger, 5);
        sViewsWithIds.put(R.id.tv_post_comments_starview, 6);
        sViewsWithIds.put(R.id.sv_starview, 7);
        sViewsWithIds.put(R.id.tv_starview_num, 8);
        sViewsWithIds.put(R.id.line_name, 9);
        sViewsWithIds.put(R.id.edt_post_comments, 10);
        sViewsWithIds.put(R.id.tv_num_edt, 11);
        sViewsWithIds.put(R.id.rl_post_coments, 12);
        sViewsWithIds.put(R.id.rv_post_coments, 13);
        sViewsWithIds.put(R.id.checkBox, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public GoodActivityPostCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodActivityPostCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two observed includes, ids 0 and 1 in onFieldChange.
        // The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[14]
            , (com.fenvolia.train.good.databinding.GoodsOrderMessageBinding) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.fenvolia.train.commonres.databinding.PublicToolbarBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.fenvolia.train.good.app.widget.RatingBar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // Both includes are attached as contained bindings, commodity message here and toolbar
        // below, so their rebind requests reach this binding.
        setContainedBinding(this.commodityMessage);
        // The root and the inner layout are kept only as private fields. Clearing their tags drops
        // the markers used during mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.publicToolbar);
        setRootTag(root);
        // Runs as the final step, after all fields and contained bindings are set, so the first
        // rebind covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 and replaces any include bits, since the full rebind supersedes
                // them.
                mDirtyFlags = 0x4L;
        }
        publicToolbar.invalidateAll();
        commodityMessage.invalidateAll();
        // Both includes were invalidated just above, so the scheduled pass finds them pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock the writers use. The method returns true if own bits are set
            // or if either include still has work.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so LiveData used inside each include is observed against the same owner.
        publicToolbar.setLifecycleOwner(lifecycleOwner);
        commodityMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the toolbar and id 1 the commodity message; any other id falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicToolbar((com.fenvolia.train.commonres.databinding.PublicToolbarBinding) object, fieldId);
            case 1 :
                return onChangeCommodityMessage((com.fenvolia.train.good.databinding.GoodsOrderMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicToolbar(com.fenvolia.train.commonres.databinding.PublicToolbarBinding PublicToolbar, int fieldId) {
        // Reacts only to BR._all, setting bit 0. A specific field id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommodityMessage(com.fenvolia.train.good.databinding.GoodsOrderMessageBinding CommodityMessage, int fieldId) {
        // Same rule as the toolbar case, but it sets bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes raised while the includes execute set new bits instead of
            // being wiped.
            mDirtyFlags = 0;
        }
        // Toolbar first, then commodity message, matching the order in invalidateAll.
        executeBindingsOn(publicToolbar);
        executeBindingsOn(commodityMessage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publicToolbar
        flag 1 (0x2L): commodityMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
