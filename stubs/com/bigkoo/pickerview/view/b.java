// Stand-in for the options picker view of the Android-PickerView library (its obfuscated name
// com.bigkoo.pickerview.view.b), written for the grabbing part (rob): a dialog holding the caller's
// custom layout above a scrolling list of the options; a tap marks an option, returnData (E) tells
// the listener the marked position.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import m0.a_2;

public class b<T> {

    private final Context context;
    private final a_2.OnOptionsSelectListener listener;
    private final int layoutRes;
    private final a_2.CustomListener customListener;
    private final boolean dialogMode;
    private final float lineSpacing;
    private final int textSize;
    private final int visibleCount;
    private final List<T> items = new ArrayList<>();
    private final List<TextView> rows = new ArrayList<>();
    private int selected = 0;
    private Dialog dialog;

    public b(Context context, a_2.OnOptionsSelectListener listener, int layoutRes, a_2.CustomListener customListener,
             boolean dialogMode, float lineSpacing, int textSize, int visibleCount) {
        this.context = context;
        this.listener = listener;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.dialogMode = dialogMode;
        this.lineSpacing = lineSpacing;
        this.textSize = textSize;
        this.visibleCount = visibleCount;
    }

    /** setPicker: the options of the first column. */
    public void G(List<T> options) {
        items.clear();
        if (options != null) items.addAll(options);
        selected = 0;
        if (dialog != null) fillRows();
    }

    /** The position marked now. */
    public int getSelected() {
        return selected;
    }

    /** show */
    public void x() {
        if (dialog == null) build();
        fillRows();
        dialog.show();
    }

    /** isShowing */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** returnData: tells the listener the marked option. */
    public void E() {
        if (listener != null && !items.isEmpty()) listener.onOptionsSelect(selected, 0, 0, null);
    }

    /** dismiss */
    public void f() {
        if (dialog != null) dialog.dismiss();
    }

    private LinearLayout list;

    private void build() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        int rowHeight = (int) (textSize * lineSpacing * context.getResources().getDisplayMetrics().scaledDensity) + 16;
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * Math.max(1, visibleCount)));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(dialogMode ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    private void fillRows() {
        if (list == null) return;
        list.removeAllViews();
        rows.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(label(items.get(i)));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 8, 0, 8);
            row.setOnClickListener(v -> {
                selected = position;
                mark();
            });
            rows.add(row);
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mark();
    }

    private void mark() {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setTextColor(i == selected ? Color.BLACK : Color.GRAY);
            rows.get(i).setBackgroundColor(i == selected ? Color.parseColor("#E8F0FE") : Color.TRANSPARENT);
        }
    }

    private static String label(Object item) {
        if (item instanceof picker.PickerViewItem) {
            String text = ((picker.PickerViewItem) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return String.valueOf(item);
    }
}
