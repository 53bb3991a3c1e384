// Stand-in for MVPArms' IPresenter (me.jessyan:arms).
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
