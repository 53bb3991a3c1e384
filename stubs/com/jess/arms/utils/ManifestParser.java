// Part of the MVPArms stand-in (me.jessyan:arms): reads the app's ConfigModules from the manifest's
// meta-data (name = the class, value = "ConfigModule"), as MVPArms' ManifestParser does, and builds the
// application's AppComponent from the options they set, once.
package com.jess.arms.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.ArmsAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";
    private static AppComponent component;

    private ManifestParser() {
    }

    static synchronized AppComponent appComponent(Application application) {
        if (component == null) {
            GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
            for (ConfigModule module : parse(application)) module.applyOptions(application, builder);
            AppManager.getAppManager().init(application);
            component = new ArmsAppComponent(application, builder.build());
        }
        return component;
    }

    public static List<ConfigModule> parse(Application application) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) return modules;
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) {
                    // A meta-data class that isn't a ConfigModule fails here with a bare
                    // ClassCastException, while MVPArms' parser throws its own RuntimeException
                    // naming the object it found.
                    modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to read the ConfigModules", e);
        }
        return modules;
    }
}
