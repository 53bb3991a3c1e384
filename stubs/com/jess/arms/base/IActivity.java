// Stand-in for MVPArms' IActivity (me.jessyan:arms): what an ArmsBaseActivity subclass provides.
package com.jess.arms.base;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {
    /** builds the screen's Dagger component and injects the activity */
    void setupActivityComponent(AppComponent appComponent);

    /** whether the activity takes events from the bus */
    boolean useEventBus();

    /** the layout id to show, or 0 to set none */
    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);
}
