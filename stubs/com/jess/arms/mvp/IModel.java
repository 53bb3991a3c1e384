// Stand-in for MVPArms' IModel (me.jessyan:arms).
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
