/*
 * Binds the views of the mine page layout by id, for a layout with no data variables, so it holds
 * only view references and a rebind flag. The public constructor maps the root's view tree into a
 * 14-slot array, with slot 0 the root and slots 1 to 13 placed by the id table, then passes the
 * typed views to the base class. Construction marks bindings dirty and requests a rebind;
 * executeBindings then only clears the flag.
 */
package com.fenvolia.train.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.mine.R;
import com.youth.banner.Banner;

public class MinePageFragmentBindingImpl extends MinePageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the cast in the private constructor, for example banner_mine
        // is slot 10 and is read back as (Banner) bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.ll_card_bg, 4);
        sViewsWithIds.put(R.id.iv_card_bg, 5);
        sViewsWithIds.put(R.id.tv_card_bg, 6);
        sViewsWithIds.put(R.id.tv_check_baggage, 7);
        sViewsWithIds.put(R.id.tv_mine_test, 8);
        sViewsWithIds.put(R.id.rv_config, 9);
        sViewsWithIds.put(R.id.banner_mine, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tv_mine_service, 12);
        sViewsWithIds.put(R.id.service_rv, 13);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The value -1 makes hasPendingBindings report true until the first executeBindings sets it to
     * 0.
     */
    private long dirtyFlags = -1;

    public MinePageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 mapped ids and must exceed the highest slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MinePageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root; setRootTag then stores this binding on the root
        // view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        // No variable is stored, and any id is reported as set.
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
