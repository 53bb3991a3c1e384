/*
 * Builds the advert_activity_guide binding by walking the inflated tree once into an eight-slot
 * array and handing slots 1 to 7 to the base class's fields. No variables or observed fields are
 * handled here. The dirty flags therefore only record that a first pass is pending, and
 * executeBindings has nothing to apply.
 */
package com.fenvolia.train.advert.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.advert.BR;

public class AdvertActivityGuideBindingImpl extends AdvertActivityGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include here, unlike advert_activity; each view with an id gets a slot, e.g.
        // guide_viewpager gets 1 and guide_img_select_four gets 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenvolia.train.advert.R.id.guide_viewpager, 1);
        sViewsWithIds.put(com.fenvolia.train.advert.R.id.start_skip, 2);
        sViewsWithIds.put(com.fenvolia.train.advert.R.id.start_skip_open, 3);
        sViewsWithIds.put(com.fenvolia.train.advert.R.id.guide_img_select_one, 4);
        sViewsWithIds.put(com.fenvolia.train.advert.R.id.guide_img_select_two, 5);
        sViewsWithIds.put(com.fenvolia.train.advert.R.id.guide_img_select_three, 6);
        sViewsWithIds.put(com.fenvolia.train.advert.R.id.guide_img_select_four, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdvertActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 counts the root's slot 0 plus the seven id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvertActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange returns false for any change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is dropped once the mapper has used it to choose this class.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, since there are no field bits below it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
