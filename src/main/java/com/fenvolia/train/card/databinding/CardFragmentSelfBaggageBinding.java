/*
 * Declares the typed view holder for the self-service baggage fragment layout: sixteen final view
 * references, set once by the constructor, plus static helpers that inflate
 * card_fragment_self_baggage or bind an already inflated view. Each helper pair has one form that
 * uses DataBindingUtil's default component and a deprecated form that takes an explicit component.
 * The non-deprecated forms only delegate. The concrete subclass supplies the views in
 * constructor-parameter order from its mapped slots.
 */
package com.fenvolia.train.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolia.train.card.R;

public abstract class CardFragmentSelfBaggageBinding extends ViewDataBinding {

    /**
     * Every view field is final and annotated NonNull, so a subclass passes a view for each
     * constructor parameter.
     */
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText riNameInput;
    @NonNull
    public final EditText uiNameInput;
    @NonNull
    public final ImageView uiPhoneGoImage;
    @NonNull
    public final RecyclerView riPhotoList;
    @NonNull
    public final TextView baggagePactText;
    @NonNull
    public final TextView riNameLabel;
    @NonNull
    public final TextView riPhotoLabel;
    @NonNull
    public final TextView riTitleLabel;
    @NonNull
    public final TextView uiNameLabel;
    @NonNull
    public final TextView uiPhoneInputText;
    @NonNull
    public final TextView uiPhoneLabel;
    @NonNull
    public final TextView uiTitleLabel;
    @NonNull
    public final View riLineView;
    @NonNull
    public final View uiCopyView;
    @NonNull
    public final View uiLineView;
    /**
     * Parameters arrive named after the layout ids and are stored under shorter field names; for
     * example, btnBaggageSubmit becomes submitButton and tvUiPhoneInput becomes uiPhoneInputText.
     */
    protected CardFragmentSelfBaggageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBaggageSubmit, EditText etRiNameInput, EditText etUiNameInput, ImageView ivUiPhoneGo
        , RecyclerView rvRiPhoto, TextView tvBaggagePact, TextView tvRiNameLabel, TextView tvRiPhotoLabel
        , TextView tvRiTitleLabel, TextView tvUiNameLabel, TextView tvUiPhoneInput, TextView tvUiPhoneLabel
        , TextView tvUiTitleLabel, View viewRiLine, View viewUiCopy, View viewUiLine
    ) {
        // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btnBaggageSubmit;
    this.riNameInput = etRiNameInput;
    this.uiNameInput = etUiNameInput;
    this.uiPhoneGoImage = ivUiPhoneGo;
    this.riPhotoList = rvRiPhoto;
    this.baggagePactText = tvBaggagePact;
    this.riNameLabel = tvRiNameLabel;
    this.riPhotoLabel = tvRiPhotoLabel;
    this.riTitleLabel = tvRiTitleLabel;
    this.uiNameLabel = tvUiNameLabel;
    this.uiPhoneInputText = tvUiPhoneInput;
    this.uiPhoneLabel = tvUiPhoneLabel;
    this.uiTitleLabel = tvUiTitleLabel;
    this.riLineView = viewRiLine;
    this.uiCopyView = viewUiCopy;
    this.uiLineView = viewUiLine;
    }

    @NonNull
    public static CardFragmentSelfBaggageBinding inflateView(@NonNull LayoutInflater inflater) {
        // Delegates with the default component set on DataBindingUtil, which may be null.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardFragmentSelfBaggageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and has
        // no parent layout params.
        return (CardFragmentSelfBaggageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_fragment_self_baggage, null, false, bindingComponent);
    }
    @NonNull
    public static CardFragmentSelfBaggageBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root at once; with false, root only
        // supplies layout params.
        return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CardFragmentSelfBaggageBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardFragmentSelfBaggageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_fragment_self_baggage, root, attachToRoot, bindingComponent);
    }
    public static CardFragmentSelfBaggageBinding bindView(@NonNull View view) {
        // For a view already inflated from card_fragment_self_baggage; binds it with the default
        // component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardFragmentSelfBaggageBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the view against the card_fragment_self_baggage layout id and casts the result to
        // this type.
        return (CardFragmentSelfBaggageBinding)bind(bindingComponent, view, R.layout.card_fragment_self_baggage);
    }
}
