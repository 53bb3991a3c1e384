// Stand-in for JetpackMvvm's BaseApp (the library is not served): an Application that owns one
// ViewModelStore, so view models taken from getAppViewModelProvider() live as long as the process.
package me.hgj.jetpackmvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class BaseApp extends Application implements ViewModelStoreOwner {

    private ViewModelStore appViewModelStore;

    private ViewModelProvider.Factory factory;

    @Override
    public void onCreate() {
        super.onCreate();
        KtxKt.setAppContext(this);
        appViewModelStore = new ViewModelStore();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        if (appViewModelStore == null) {
            appViewModelStore = new ViewModelStore();
        }
        return appViewModelStore;
    }

    /**
     * One provider over the application's store: every screen gets the same instance of a class.
     */
    public ViewModelProvider getAppViewModelProvider() {
        return new ViewModelProvider(this, getAppFactory());
    }

    private ViewModelProvider.Factory getAppFactory() {
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return factory;
    }
}
