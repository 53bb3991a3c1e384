// Stand-in for JetpackMvvm's BaseVmDbFragment (the library is not served): BaseVmFragment whose layout
// is inflated through data binding; mDatabind holds the binding of layoutId().
package me.hgj.jetpackmvvm.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmFragment<VM> {

    public DB mDatabind;

    @Override
    protected View initDataBind(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return mDatabind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mDatabind.setLifecycleOwner(getViewLifecycleOwner());
        super.onViewCreated(view, savedInstanceState);
    }
}
