/*
 * Concrete binding for the baggage fragment layout: a NestedScrollView root and sixteen views with
 * ids, with no includes, no variables and no observed fields. A static id table gives each view a
 * slot, and mapBindings fills a 17-slot array from the inflated tree. The constructor hands the
 * slots to the superclass in its parameter order. Dirty tracking exists only so that a first
 * executeBindings pass runs, and that pass has nothing to set.
 */
package com.fenvolia.train.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.card.R;

public class CardFragmentSelfBaggageBindingImpl extends CardFragmentSelfBaggageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;

    // bit 0: everything invalidated
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids take slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ui_title_label, 1);
        sViewsWithIds.put(R.id.tv_ui_name_label, 2);
        sViewsWithIds.put(R.id.et_ui_name_input, 3);
        sViewsWithIds.put(R.id.view_ui_line, 4);
        sViewsWithIds.put(R.id.tv_ui_phone_label, 5);
        sViewsWithIds.put(R.id.tv_ui_phone_input, 6);
        sViewsWithIds.put(R.id.iv_ui_phone_go, 7);
        sViewsWithIds.put(R.id.view_ui_copy, 8);
        sViewsWithIds.put(R.id.tv_ri_title_label, 9);
        sViewsWithIds.put(R.id.tv_ri_name_label, 10);
        sViewsWithIds.put(R.id.et_ri_name_input, 11);
        sViewsWithIds.put(R.id.view_ri_line, 12);
        sViewsWithIds.put(R.id.tv_ri_photo_label, 13);
        sViewsWithIds.put(R.id.rv_ri_photo, 14);
        sViewsWithIds.put(R.id.btn_baggage_submit, 15);
        sViewsWithIds.put(R.id.tv_baggage_pact, 16);
    }
    
    public CardFragmentSelfBaggageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CardFragmentSelfBaggageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow superclass parameter order, not slot order: btn_baggage_submit was put
        // at slot 15, so bindings[15] becomes the Button in the first argument and ends up in
        // submitButton. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (EditText) bindings[11]
            , (EditText) bindings[3]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[12]
            , (View) bindings[8]
            , (View) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the mapping tag left on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // No variables exist, so any id is accepted and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
