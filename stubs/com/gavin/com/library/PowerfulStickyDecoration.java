// Stands in for the StickyDecoration library's PowerfulStickyDecoration (not served): a
// RecyclerView decoration that gives the first row of each group a header drawn from the
// listener's view, and keeps the current group's header pinned at the top. The builder is called
// by the app's obfuscated names: b.b(listener) = init, g(color) = divider colour,
// h(px) = group height, a() = build.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.c_2;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final c_2 listener;
    private final int groupHeight;
    private final int dividerColor;

    private PowerfulStickyDecoration(c_2 listener, int groupHeight, int dividerColor) {
        this.listener = listener;
        this.groupHeight = groupHeight;
        this.dividerColor = dividerColor;
    }

    private String group(int position) {
        if (position < 0) return null;
        return listener.a(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = group(position);
        if (name == null) return false;
        return position == 0 || !name.equals(group(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int left = parent.getPaddingLeft();
        boolean pinnedDrawn = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || group(position) == null) continue;
            int top;
            if (!pinnedDrawn) {
                // The first visible row's group stays at the top, pushed up by the next group.
                top = Math.max(parent.getPaddingTop(), child.getTop() - groupHeight);
                int bottom = top + groupHeight;
                String name = group(position);
                for (int j = i + 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int np = parent.getChildAdapterPosition(next);
                    if (np != RecyclerView.NO_POSITION && isFirstInGroup(np) && !name.equals(group(np))) {
                        int nextHeaderTop = next.getTop() - groupHeight;
                        if (nextHeaderTop < bottom) top = nextHeaderTop - groupHeight;
                        break;
                    }
                }
                drawHeader(c, position, left, Math.min(top, Math.max(parent.getPaddingTop(), child.getTop() - groupHeight)), width);
                pinnedDrawn = true;
            } else if (isFirstInGroup(position)) {
                drawHeader(c, position, left, child.getTop() - groupHeight, width);
            }
        }
    }

    private void drawHeader(Canvas c, int position, int left, int top, int width) {
        View header = listener.b(position);
        if (header == null) {
            c.save();
            c.clipRect(left, top, left + width, top + groupHeight);
            c.drawColor(dividerColor);
            c.restore();
            return;
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, width, groupHeight);
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    /** The builder. */
    public static class b {
        private final c_2 listener;
        private int groupHeight = 120;
        private int dividerColor = 0xFFF1F4F8;

        private b(c_2 listener) {
            this.listener = listener;
        }

        /** init(listener) */
        public static b b(c_2 listener) {
            return new b(listener);
        }

        /** setGroupBackground / divider colour */
        public b g(int color) {
            dividerColor = color;
            return this;
        }

        /** setGroupHeight */
        public b h(int px) {
            groupHeight = px;
            return this;
        }

        /** build() */
        public PowerfulStickyDecoration a() {
            return new PowerfulStickyDecoration(listener, groupHeight, dividerColor);
        }
    }
}
