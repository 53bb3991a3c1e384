// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not served: a picker shown
// as a dialog holding the caller's own layout (its buttons) above the wheel.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
  protected final Context context;
  protected final LinearLayout content;
  protected View customView;
  private final boolean cancelOutside;
  private Dialog dialog;

  protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
      boolean cancelOutside) {
    this.context = context;
    this.cancelOutside = cancelOutside;
    content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    content.setBackgroundColor(0xFFFFFFFF);
    if (layoutRes != 0) {
      customView = LayoutInflater.from(context).inflate(layoutRes, content, false);
      content.addView(customView);
      if (customListener != null) customListener.customLayout(customView);
    }
  }

  /** The wheel(s) under the caller's layout. */
  protected void addWheel(View wheel) {
    content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /**
   * Shows a bottom Dialog, made on the first call and reused after that, whereas the real library
   * by default lays the picker over the activity's content rather than in a dialog.
   */
  public void show() {
    if (dialog == null) {
      dialog = new Dialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(content);
      dialog.setCanceledOnTouchOutside(cancelOutside);
      Window w = dialog.getWindow();
      if (w != null) {
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }
    }
    dialog.show();
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (dialog != null) dialog.dismiss();
  }
}
