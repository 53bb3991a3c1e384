// Stand-in for JetpackMvvm's BaseVmActivity (the library is not served): an activity that sets its
// layout, creates the view model named by its type argument, wires the LoadSir status page around
// getLoadingView(), and turns the view model's loadingChange into loading/empty/error/success calls.
// Set-up order in onCreate: initRouter, layout, view model, status page, initImmersionBar, initView,
// loading observers, createObserver, onRequestSuccess, onBindViewClick.
package me.hgj.jetpackmvvm.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import me.hgj.jetpackmvvm.base.TypeArguments;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.network.LoadStatusEntity;
import me.hgj.jetpackmvvm.network.LoadingDialogEntity;

public abstract class BaseVmActivity<VM extends BaseViewModel> extends AppCompatActivity {

    public VM mViewModel;

    private LoadService<?> uiStatus;

    public abstract int layoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRouter();
        initDataBind();
        mViewModel = createViewModel();
        View loadingView = getLoadingView();
        if (loadingView != null) {
            uiStatus = LoadSir.getDefault().register(loadingView, v -> onLoadRetry());
        }
        initImmersionBar();
        initView(savedInstanceState);
        addLoadingUiChange(mViewModel);
        createObserver();
        onRequestSuccess();
        onBindViewClick();
    }

    /** Sets the content view; the data-binding variant inflates through DataBindingUtil. */
    protected void initDataBind() {
        setContentView(layoutId());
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
        change.getLoading().observe(this, setting -> {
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
        change.getShowEmpty().observe(this, this::onRequestEmpty);
        change.getShowError().observe(this, status -> {
            if (status.getType() == 2) {
                showErrorUi(status.getErrorMessage());
            }
            onRequestError(status);
        });
        change.getShowSuccess().observe(this, success -> showSuccessUi());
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
