// Stand-in for JetpackMvvm's BaseVmDbActivity (the library is not served): BaseVmActivity whose layout
// is inflated through data binding; mDatabind holds the binding of layoutId().
package me.hgj.jetpackmvvm.base.activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmActivity<VM> {

    public DB mDatabind;

    @Override
    protected void initDataBind() {
        mDatabind = DataBindingUtil.setContentView(this, layoutId());
        mDatabind.setLifecycleOwner(this);
    }
}
