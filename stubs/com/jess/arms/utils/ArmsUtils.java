// Stand-in for MVPArms' ArmsUtils (me.jessyan:arms): the app component of an application, starting
// activities from the one on top, resources, lists and snackbars.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.util.Collection;
import java.util.Map;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** the application's AppComponent: its own when it is an App, else one built from its ConfigModules */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof App) return ((App) app).getAppComponent();
        return ManifestParser.appComponent((Application) app);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawablebyResource(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** null, an empty or "null" string, an empty collection, map or array */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) {
            String s = obj.toString();
            return s.isEmpty() || s.equalsIgnoreCase("null");
        }
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return ((Map<?, ?>) obj).isEmpty();
        if (obj instanceof Object[]) return ((Object[]) obj).length == 0;
        return false;
    }

    /** a snackbar with the text on the activity in front */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null) activity = AppManager.getAppManager().getTopActivity();
        if (activity == null) return;
        View content = activity.findViewById(android.R.id.content);
        Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
    }
}
