/*
 * Fills the new mine page binding from the inflated view tree, for a layout with no data
 * variables, so the binding holds only views and its rebind cycle has nothing to compute. The
 * public constructor asks mapBindings for a 32-slot array, with slot 0 the root and slots 1 to 31
 * placed by the id table, then passes the views to the base constructor in its parameter order.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under synchronized(this):
 * construction sets it and requests a rebind, and the rebind just clears it.
 */
package com.fenvolia.train.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.mine.R;
import com.youth.banner.Banner;

public class MinePageNewFragmentBindingImpl extends MinePageNewFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot is read back by a cast in the private constructor; for example iv_mine_avatar
        // is slot 30 and becomes ivMineAvatar, so changing a number here needs the matching cast
        // changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_mine_title, 1);
        sViewsWithIds.put(R.id.sv_mine_content, 2);
        sViewsWithIds.put(R.id.tv_mine_new_name, 3);
        sViewsWithIds.put(R.id.ll_mine_card_bg, 4);
        sViewsWithIds.put(R.id.iv_card_bg_new, 5);
        sViewsWithIds.put(R.id.tv_card_bg_new, 6);
        sViewsWithIds.put(R.id.cl_mine_member, 7);
        sViewsWithIds.put(R.id.iv_mine_member_bg, 8);
        sViewsWithIds.put(R.id.iv_mine_member_top, 9);
        sViewsWithIds.put(R.id.iv_mine_member_middle, 10);
        sViewsWithIds.put(R.id.cl_mine_member_bottom, 11);
        sViewsWithIds.put(R.id.iv_mmb_bg, 12);
        sViewsWithIds.put(R.id.iv_mmb_icon, 13);
        sViewsWithIds.put(R.id.tv_mmb_info, 14);
        sViewsWithIds.put(R.id.iv_mmb_arrow, 15);
        sViewsWithIds.put(R.id.tv_mmb_info_end, 16);
        sViewsWithIds.put(R.id.space_mine_new, 17);
        sViewsWithIds.put(R.id.cl_mine_new_coupon, 18);
        sViewsWithIds.put(R.id.iv_mine_new_coupon_icon, 19);
        sViewsWithIds.put(R.id.tv_mine_new_coupon_label, 20);
        sViewsWithIds.put(R.id.tv_mine_new_coupon_num, 21);
        sViewsWithIds.put(R.id.cl_mine_new_stroke, 22);
        sViewsWithIds.put(R.id.iv_mine_new_stroke_icon, 23);
        sViewsWithIds.put(R.id.tv_mine_new_stroke_label, 24);
        sViewsWithIds.put(R.id.tv_mine_new_stroke_num, 25);
        sViewsWithIds.put(R.id.rv_mine_new_my_order, 26);
        sViewsWithIds.put(R.id.banner_mine_new, 27);
        sViewsWithIds.put(R.id.rv_mine_new_my_function, 28);
        sViewsWithIds.put(R.id.rv_mine_new_my_function_next, 29);
        sViewsWithIds.put(R.id.iv_mine_avatar, 30);
        sViewsWithIds.put(R.id.iv_mine_setting, 31);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Any nonzero value, -1 here or 0x1 after invalidateAll, means bindings are pending.
     */
    private long dirtyFlags = -1;

    public MinePageNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root plus the 31 mapped ids and must exceed the highest slot, 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private MinePageNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 27, the Banner,
        // comes first, and slot 1, cl_mine_title, is sixth.
        super(bindingComponent, root, 0
            , (Banner) bindings[27]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[30]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[19]
            , (ImageView) bindings[23]
            , (ImageView) bindings[31]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[28]
            , (RecyclerView) bindings[29]
            , (RecyclerView) bindings[26]
            , (Space) bindings[17]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            );
        // Slot 0 is the root cast to ConstraintLayout, so the layout's top element must be one;
        // its tag is cleared before setRootTag stores this binding on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, yet every call reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
