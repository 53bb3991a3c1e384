// Stand-in for MVPArms' IView (me.jessyan:arms, as the app's fork has it): the view side of a screen's
// contract. Beyond upstream's members the fork adds the loading, empty, error and success states that the
// older generation's screens override.
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }

    /** the fork's loading state with a message */
    default void showLoading(String message) {
        showLoading();
    }

    /** the fork's loading switch: true shows it, false hides it */
    default void showLoading(boolean show) {
        if (show) showLoading();
        else hideLoading();
    }

    default void showEmptyView() {
    }

    default void showErrorLoading(String message) {
    }

    default void showSuccess() {
    }
}
