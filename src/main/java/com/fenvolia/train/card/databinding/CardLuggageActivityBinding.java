/*
 * Typed holder for the luggage activity layout. It exposes the included toolbar's binding and one
 * message TextView, plus static helpers that inflate card_luggage_activity or bind an existing
 * view. Helpers without a component parameter delegate to the deprecated forms, passing
 * DataBindingUtil's default component.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolia.train.card.R;
import com.fenvolia.train.commonres.databinding.PublicToolbarBinding;

public abstract class CardLuggageActivityBinding extends ViewDataBinding {
    /**
     * Holds the included layout's own binding object, not a View; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final PublicToolbarBinding toolbar;
    @NonNull
    public final TextView luggageMessageView;
    protected CardLuggageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PublicToolbarBinding publicToolbar, TextView tvLuggageMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    // The parameter publicToolbar is stored as toolbar; the subclass also registers it as a
    // contained binding.
    this.toolbar = publicToolbar;
    this.luggageMessageView = tvLuggageMessage;
    }

    @NonNull
    public static CardLuggageActivityBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardLuggageActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated detached, with a null parent and attachToRoot false.
        return (CardLuggageActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_luggage_activity, null, false, bindingComponent);
    }
    @NonNull
    public static CardLuggageActivityBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardLuggageActivityBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params, and attachToRoot decides whether the tree is also added to
        // it.
        return (CardLuggageActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_luggage_activity, root, attachToRoot, bindingComponent);
    }
    public static CardLuggageActivityBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardLuggageActivityBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from card_luggage_activity and casts the result to this
        // type.
        return (CardLuggageActivityBinding)bind(bindingComponent, view, R.layout.card_luggage_activity);
    }
}
