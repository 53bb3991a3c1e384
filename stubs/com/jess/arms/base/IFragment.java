// Stand-in for MVPArms' IFragment (me.jessyan:arms): what an ArmsBaseFragment subclass provides.
package com.jess.arms.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {
    /** builds the screen's Dagger component and injects the fragment */
    void setupFragmentComponent(AppComponent appComponent);

    /** whether the fragment takes events from the bus */
    boolean useEventBus();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    /** data handed to the fragment from outside */
    void setData(Object data);
}
