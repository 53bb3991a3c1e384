/*
 * Holds one Dialog plus its priority and a prepareShow flag, created through Builder and changed
 * later by setters. prepareShow defaults to true and priority to 0. isShowing is never set by the
 * builder, so it starts false and changes only through setShowing.
 */
package com.fenvolia.train.commonres.widget.dialog.utils;

import android.app.Dialog;

public class DialogParam {
    private Dialog dialog;
    private int priority; //优先级
    private boolean prepareShow;
    /**
     * Not copied from Builder; it reflects only what setShowing last stored.
     */
    private boolean isShowing;

    private DialogParam(Builder builder) {
        dialog = builder.dialog;
        priority = builder.priority;
        prepareShow = builder.prepareShow;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isPrepareShow() {
        return prepareShow;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public static class Builder {
        private Dialog dialog;
        private int priority;
        /**
         * True unless prepareShow(false) is called, so a bare build() yields a param marked ready
         * to show.
         */
        private boolean prepareShow = true;

        public DialogParam build() {
            // Copies the builder's current values once, so later builder calls do not change an
            // already built DialogParam.
            return new DialogParam(this);
        }

        public Builder dialog(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder prepareShow(boolean prepareShow) {
            this.prepareShow = prepareShow;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPrepareShow(boolean prepareShow) {
        this.prepareShow = prepareShow;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setShowing(boolean showing) {
        this.isShowing = showing;
    }
}
