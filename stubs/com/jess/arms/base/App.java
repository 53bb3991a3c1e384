// Stand-in for MVPArms' App (me.jessyan:arms): an application that holds its own AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
