// Stand-in for the PowerfulStickyDecoration library (com.gavin.com.library), which no served
// repository holds: a RecyclerView decoration that draws a header view above the first row of each
// group (rows with the same group name in a row) and keeps the current group's header stuck at the
// top. The builder is reached by the obfuscated names the app calls: b.b(listener) starts it,
// g(colour) sets the header background, h(px) its height, a() builds; u() drops cached headers.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.c_2;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final c_2 listener;
    private int groupBackground = 0xfff1f4f8;
    private int groupHeight = 120;
    private final Paint paint = new Paint();
    private final SparseArray<View> headCache = new SparseArray<>();

    private PowerfulStickyDecoration(c_2 listener) {
        this.listener = listener;
    }

    /** Builder. */
    public static class b {
        private final PowerfulStickyDecoration decoration;

        private b(c_2 listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        /** init */
        public static b b(c_2 listener) {
            return new b(listener);
        }

        /** setGroupBackground */
        public b g(int color) {
            decoration.groupBackground = color;
            return this;
        }

        /** setGroupHeight */
        public b h(int height) {
            decoration.groupHeight = height;
            return this;
        }

        /** build */
        public PowerfulStickyDecoration a() {
            return decoration;
        }
    }

    /** clearCache: headers are inflated again on the next draw. */
    public void u() {
        headCache.clear();
    }

    private String groupName(int position) {
        return position < 0 ? null : listener.a(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) return true;
        String name = groupName(position);
        return name != null && !name.equals(groupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && groupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupName(position) == null) continue;
            if (i != 0 && !isFirstInGroup(position)) continue;
            int bottom = Math.max(groupHeight, child.getTop());
            if (i == 0 && position + 1 < parent.getAdapter().getItemCount()
                    && !groupName(position).equals(groupName(position + 1))) {
                // the next group's header pushes this one up
                bottom = Math.min(bottom, child.getBottom());
            }
            drawHeader(c, parent, position, left, right, bottom);
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int left, int right, int bottom) {
        int top = bottom - groupHeight;
        paint.setColor(groupBackground);
        c.drawRect(left, top, right, bottom, paint);
        View head = headCache.get(position);
        if (head == null) {
            head = listener.b(position);
            if (head == null) return;
            head.setLayoutParams(new RecyclerView.LayoutParams(right - left, groupHeight));
            head.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            head.layout(left, 0, right, groupHeight);
            headCache.put(position, head);
        }
        c.save();
        c.translate(left, top);
        head.draw(c);
        c.restore();
    }
}
