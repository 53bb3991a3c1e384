// Stand-in for JetpackMvvm's BaseVmFragment (the library is not served): a fragment that inflates
// layoutId(), creates the view model named by its type argument, wires the LoadSir status page around
// getLoadingView(), turns the view model's loadingChange into loading/empty/error/success calls, and
// calls lazyLoadData() on its first resume. Set-up order once the view exists: initRouter, view
// model, initView, loading observers, createObserver, onRequestSuccess, onBindViewClick.
package me.hgj.jetpackmvvm.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import me.hgj.jetpackmvvm.base.TypeArguments;
import me.hgj.jetpackmvvm.base.activity.StatusDefaults;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.network.LoadStatusEntity;
import me.hgj.jetpackmvvm.network.LoadingDialogEntity;

public abstract class BaseVmFragment<VM extends BaseViewModel> extends Fragment {

    public VM mViewModel;

    public AppCompatActivity mActivity;

    /** the inflated layout */
    @Nullable
    public View rootView;

    private LoadService<?> uiStatus;

    private boolean isFirst = true;

    public abstract int layoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        isFirst = true;
        rootView = initDataBind(inflater, container);
        View loadingView = getLoadingView();
        if (loadingView != null) {
            uiStatus = LoadSir.getDefault().register(loadingView, v -> onLoadRetry());
            if (loadingView == rootView) {
                return uiStatus.getLoadLayout();
            }
        }
        return rootView;
    }

    /** Inflates layoutId(); the data-binding variant inflates through DataBindingUtil. */
    protected View initDataBind(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRouter();
        mViewModel = createViewModel();
        initView(savedInstanceState);
        addLoadingUiChange(mViewModel);
        createObserver();
        onRequestSuccess();
        onBindViewClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            initImmersionBar();
            lazyLoadData();
        }
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<? extends BaseViewModel> cls = TypeArguments.find(getClass(), BaseViewModel.class);
        if (cls == null) {
            cls = BaseViewModel.class;
        }
        return (VM) new ViewModelProvider(this).get(cls);
    }

    private void addLoadingUiChange(VM viewModel) {
        BaseViewModel.UiLoadingChange change = viewModel.getLoadingChange();
        change.getLoading().observe(getViewLifecycleOwner(), setting -> {
            switch (setting.getLoadingType()) {
                case 1:
                    if (setting.isShow()) showLoading(setting); else dismissLoading(setting);
                    break;
                case 2:
                    if (setting.isShow()) showLoadingUi();
                    break;
                case 3:
                    if (setting.isShow()) showCustomLoading(setting); else dismissCustomLoading(setting);
                    break;
                default:
                    break;
            }
        });
        change.getShowEmpty().observe(getViewLifecycleOwner(), this::onRequestEmpty);
        change.getShowError().observe(getViewLifecycleOwner(), status -> {
            if (status.getType() == 2) {
                showErrorUi(status.getErrorMessage());
            }
            onRequestError(status);
        });
        change.getShowSuccess().observe(getViewLifecycleOwner(), success -> showSuccessUi());
    }

    /** The status page (LoadSir) wrapped around getLoadingView(), or null when there is none. */
    @Nullable
    public LoadService<?> getUiStatusManger() {
        return uiStatus;
    }

    /** The view that the loading/empty/error pages cover; null for none. */
    @Nullable
    public View getLoadingView() {
        return null;
    }

    public void initRouter() {
    }

    public void initImmersionBar() {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    /** Called on the first resume after the view was created. */
    public void lazyLoadData() {
    }

    public void createObserver() {
    }

    /** Called once after createObserver, for observers of request results. */
    public void onRequestSuccess() {
    }

    public void onBindViewClick() {
    }

    /** The retry button of the error page was pressed. */
    public void onLoadRetry() {
    }

    public void onRequestEmpty(@NonNull LoadStatusEntity loadStatus) {
        showEmptyUi();
    }

    /** By default a refused or failed request tells the user why, as a toast of its message. */
    public void onRequestError(@NonNull LoadStatusEntity loadStatus) {
        if (!loadStatus.getErrorMessage().isEmpty()) ToastUtils.showShort(loadStatus.getErrorMessage());
    }

    public void showLoading(@NonNull String message) {
    }

    public void showLoading() {
        showLoading("请求网络中...");
    }

    public void dismissLoading() {
    }

    public void showLoading(@NonNull LoadingDialogEntity setting) {
        showLoading(setting.getLoadingMessage());
    }

    public void dismissLoading(@NonNull LoadingDialogEntity setting) {
        dismissLoading();
    }

    public void showCustomLoading(@NonNull LoadingDialogEntity setting) {
        showLoading(setting);
    }

    public void dismissCustomLoading(@NonNull LoadingDialogEntity setting) {
        dismissLoading(setting);
    }

    public void showLoadingUi() {
    }

    public void showSuccessUi() {
        if (uiStatus != null) uiStatus.showSuccess();
    }

    public void showEmptyUi(@NonNull String message, int imageRes, int backgroundColor) {
    }

    public void showEmptyUi() {
        showEmptyUi(StatusDefaults.EMPTY_MESSAGE, 0, Color.WHITE);
    }

    public void showErrorUi(@NonNull String message, int imageRes, @NonNull String button) {
    }

    public void showErrorUi(@NonNull String message, int imageRes) {
        showErrorUi(message, imageRes, StatusDefaults.RETRY);
    }

    public void showErrorUi(@NonNull String message) {
        showErrorUi(message, 0, StatusDefaults.RETRY);
    }

    public void showErrorUi() {
        showErrorUi(StatusDefaults.ERROR_MESSAGE, 0, StatusDefaults.RETRY);
    }
}
